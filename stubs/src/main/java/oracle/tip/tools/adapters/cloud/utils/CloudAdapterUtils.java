/* Stand-in for the host adapter framework's wizard helpers. */
package oracle.tip.tools.adapters.cloud.utils;

import java.util.Locale;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapter;

public class CloudAdapterUtils {

    public static Locale getLocale(AdapterPluginContext context) {
        return context.getLocale();
    }

    /** The metadata browser of the adapter that the wizard stored under "applicationAdapter". */
    public static CloudMetadataBrowser getMetadataBrowser(AdapterPluginContext context) {
        CloudApplicationAdapter adapter = (CloudApplicationAdapter) context.getContextObject("applicationAdapter");
        return adapter.getMetadataBrowser(adapter.getConnection());
    }

    /** An endpoint name: a letter, then letters, digits or underscores. */
    public static boolean validateRefName(String name) {
        return name != null && name.matches("[A-Za-z][A-Za-z0-9_]*");
    }
}
