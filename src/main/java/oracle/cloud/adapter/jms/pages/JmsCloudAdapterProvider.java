package oracle.cloud.adapter.jms.pages;

import java.util.Locale;

import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterUIProvider;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterUIBinding;

/**
 * Top-level entry point for presenting pages of the Cloud Adapter wizard.
 * Returns the ICloudAdapterUIBinding for the JMS adapter based on the given
 * CloudAdapterFilter.
 */
public class JmsCloudAdapterProvider extends CloudAdapterUIProvider {

  /**
   * Construction for a CloudAdapterUIProvider.
   */
  public JmsCloudAdapterProvider() {
    super();
  }

  /**
   * Get the binding to which the UI Cloud Adapter pages will subscribe.
   *
   * @param adapterType
   *          filter for the selected Cloud adapter
   */
  public ICloudAdapterUIBinding getCloudAdapterUIBinding(
    CloudAdapterFilter adapterType, Locale locale)
    throws CloudAdapterException {
    // A new binding is built on every call. The filter and locale are passed through, and "JMS" is
    // the fixed type name.
    return new JmsUIBinding(adapterType,locale,"JMS");
  }

  @Override
  public String getLocalizedAdapterType(Locale locale) {
    // The same text is returned for every locale; the locale argument is not read.
    return ("Jms Endpoint");
  }

}
