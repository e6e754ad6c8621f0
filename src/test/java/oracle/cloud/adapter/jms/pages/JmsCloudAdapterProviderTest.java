/*
 * Checks the binding that JmsCloudAdapterProvider hands to the host: the wizard title from the
 * English bundle, the welcome, configure and summary pages in that order, and the adapter type
 * text.
 */
package oracle.cloud.adapter.jms.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import oracle.cloud.adapter.jms.JmsServerTest;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterUIBinding;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

class JmsCloudAdapterProviderTest extends JmsServerTest {

    @Test
    void bindingHasTheBundleTitleAndTheThreePagesInOrder() throws Exception {
        AdapterPluginContext context = newContext(false);
        JmsCloudAdapterProvider provider = new JmsCloudAdapterProvider();
        ICloudAdapterUIBinding binding = provider.getCloudAdapterUIBinding(new CloudAdapterFilter(context, null), Locale.ENGLISH);

        assertEquals("Configure JMS Endpoint", binding.getWizardTitle());
        Map<String, ICloudAdapterPage> pages = binding.getEditPages(null);
        assertEquals(List.of("JmsWelcomePageId", "JmsConfigurePageId", "JmsSummaryPageId"), List.copyOf(pages.keySet()));
        // Each page's own id must equal the key it is stored under, so that lookups such as
        // pages.get("JmsConfigurePageId") find the right page.
        assertEquals(List.copyOf(pages.keySet()),
            pages.values().stream().map(ICloudAdapterPage::getPageId).collect(Collectors.toList()));
        // The French locale is still expected to give this English text.
        assertEquals("Jms Endpoint", provider.getLocalizedAdapterType(Locale.FRENCH));
    }
}
