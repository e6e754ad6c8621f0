/*
 * Factory the adapter framework calls to build the plugin; each createAdapter call returns a new
 * JmsCloudAdapter over the given context, from which that adapter reads all its connection state.
 */
package oracle.cloud.adapter.jms.plugin;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapter;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterFactory;

public class JmsCloudApplicationAdapterFactory implements CloudApplicationAdapterFactory {
    
    @Override
    public CloudApplicationAdapter createAdapter(AdapterPluginContext pluginContext) throws CloudApplicationAdapterException {
        return new JmsCloudAdapter(pluginContext);
    }

}
