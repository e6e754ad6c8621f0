/* Stand-in for the host adapter framework's adapter factory contract. */
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

public interface CloudApplicationAdapterFactory {
    CloudApplicationAdapter createAdapter(AdapterPluginContext pluginContext) throws CloudApplicationAdapterException;
}
