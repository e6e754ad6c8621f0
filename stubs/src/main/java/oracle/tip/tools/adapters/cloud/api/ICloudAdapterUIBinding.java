/* Stand-in for the host adapter framework's wizard binding contract. */
package oracle.tip.tools.adapters.cloud.api;

import java.util.LinkedHashMap;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public interface ICloudAdapterUIBinding {
    AdapterPluginContext getAdapterConfiguration();

    LinkedHashMap<String, ICloudAdapterPage> getEditPages(Object wizardPages);

    String getWizardTitle();
}
