/* Stand-in for the host adapter framework's wizard provider contract. */
package oracle.tip.tools.adapters.cloud.api;

import java.util.Locale;

public abstract class CloudAdapterUIProvider {

    public abstract ICloudAdapterUIBinding getCloudAdapterUIBinding(CloudAdapterFilter adapterType, Locale locale)
        throws CloudAdapterException;

    public abstract String getLocalizedAdapterType(Locale locale);
}
