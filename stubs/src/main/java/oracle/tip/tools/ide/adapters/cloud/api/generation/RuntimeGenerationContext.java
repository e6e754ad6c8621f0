/* Stand-in for the host adapter framework's generation context: named values over the plugin context. */
package oracle.tip.tools.ide.adapters.cloud.api.generation;

import java.util.HashMap;
import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class RuntimeGenerationContext {
    private final Map<String, Object> contextObjects = new HashMap<String, Object>();
    private final AdapterPluginContext pluginContext;

    public RuntimeGenerationContext(AdapterPluginContext pluginContext) {
        this.pluginContext = pluginContext;
    }

    public AdapterPluginContext getPluginContext() {
        return pluginContext;
    }

    public Object getContextObject(String key) {
        return contextObjects.get(key);
    }

    public void setContextObject(String key, Object value) {
        contextObjects.put(key, value);
    }
}
