/* Stand-in for the host adapter framework's plugin context: what the host hands to the plug-in. */
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.service.ServiceRegistry;

public class AdapterPluginContext {
    private final Map<String, Object> contextObjects = new HashMap<String, Object>();
    private final ServiceRegistry serviceRegistry = new ServiceRegistry();
    private final CloudApplicationModel cloudApplicationModel = new CloudApplicationModel();
    private final String pluginID;
    private String referenceBindingName;
    private Locale locale = Locale.getDefault();

    public AdapterPluginContext(String pluginID, String referenceBindingName) {
        this.pluginID = pluginID;
        this.referenceBindingName = referenceBindingName;
    }

    public Object getContextObject(String key) {
        return contextObjects.get(key);
    }

    public void setContextObject(String key, Object value) {
        contextObjects.put(key, value);
    }

    public String getReferenceBindingName() {
        return referenceBindingName;
    }

    public void setReferenceBindingName(String referenceBindingName) {
        this.referenceBindingName = referenceBindingName;
    }

    public String getPluginID() {
        return pluginID;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public ServiceRegistry getServiceRegistry() {
        return serviceRegistry;
    }

    public CloudApplicationModel getCloudApplicationModel() {
        return cloudApplicationModel;
    }
}
