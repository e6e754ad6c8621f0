/* Stand-in for the host adapter framework's base wizard binding. */
package oracle.tip.tools.adapters.cloud.impl;

import java.util.Locale;

import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterUIBinding;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapter;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;

public abstract class AbstractCloudAdapterUIBinding implements ICloudAdapterUIBinding {
    protected AdapterPluginContext context;

    protected AbstractCloudAdapterUIBinding(CloudAdapterFilter filter, Locale locale, String alias) {
        this.context = filter.getAdapterPluginContext();
        context.setLocale(locale);
        context.setContextObject("UICloudAdapterFilter", filter);
    }

    protected void useApplicationAdapterToInitialise(CloudApplicationAdapter adapter) {
        CloudConnection connection = adapter.getConnection();
        context.setContextObject("CA_UI_connection", connection);
        connection.getAuthenticationScheme();
        if (context.getContextObject("_ui_ModelBuilder") == null) {
            context.setContextObject("_ui_ModelBuilder", new TransformationModelBuilder());
        }
    }
}
