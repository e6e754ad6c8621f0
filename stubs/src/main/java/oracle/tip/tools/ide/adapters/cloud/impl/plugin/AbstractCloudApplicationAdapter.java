/* Stand-in for the host adapter framework's base adapter: it keeps the plugin context. */
package oracle.tip.tools.ide.adapters.cloud.impl.plugin;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapter;

public abstract class AbstractCloudApplicationAdapter implements CloudApplicationAdapter {
    private final AdapterPluginContext pluginContext;

    protected AbstractCloudApplicationAdapter(AdapterPluginContext pluginContext) {
        this.pluginContext = pluginContext;
    }

    public AdapterPluginContext getPluginContext() {
        return pluginContext;
    }
}
