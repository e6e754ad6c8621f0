/* Stand-in for the host adapter framework's own texts: the one key the plug-in reads. */
package oracle.tip.tools.adapters.cloud.l10n;

import java.util.Locale;

public class CloudAdapterText {

    public static String getString(Locale locale, String key) {
        return "welcome.page.name".equals(key) ? "Basic Info" : key;
    }
}
