/*
 * Stand-in for the host adapter framework's wizard filter: the plugin context, the application
 * instance id (null for a new endpoint) and the application type, whose icon set may be null.
 */
package oracle.tip.tools.adapters.cloud.api;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class CloudAdapterFilter {
    private final AdapterPluginContext adapterPluginContext;
    private final String applicationInstanceId;

    public CloudAdapterFilter(AdapterPluginContext adapterPluginContext, String applicationInstanceId) {
        this.adapterPluginContext = adapterPluginContext;
        this.applicationInstanceId = applicationInstanceId;
    }

    public AdapterPluginContext getAdapterPluginContext() {
        return adapterPluginContext;
    }

    public String getApplicationInstanceId() {
        return applicationInstanceId;
    }

    /** The host shows no icons here, so the type has no icon set. */
    public ApplicationType getApplicationType() {
        return () -> null;
    }

    public interface ApplicationType {
        IconSet getIconSet();
    }

    public interface IconSet {
        Icon getSmall();
    }

    public interface Icon {
        String getIconURL();
    }
}
