/*
 * Exercises the welcome page of the JMS wizard: which fields it offers and their defaults, the
 * check on the endpoint name, and what updateBackEndModel writes into the plugin context. Each
 * test builds its own context and wizard through the JmsServerTest helpers. It edits the page's
 * field list in place and passes that same list back to validatePage or updateBackEndModel.
 */
package oracle.cloud.adapter.jms.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.junit.jupiter.api.Test;

import oracle.cloud.adapter.jms.JmsServerTest;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

class JmsWelcomePageTest extends JmsServerTest {

    @Test
    void welcomePageSavesNameProviderComponentAndDefaultAckMode() throws Exception {
        AdapterPluginContext context = newContext(false);
        connect(context, PASSWORD);
        LinkedHashMap<String, ICloudAdapterPage> pages = openWizard(context);
        ICloudAdapterPage welcome = pages.get("JmsWelcomePageId");
        LinkedList<EditField> fields = welcome.getPageEditFields();

        // The names are compared as an ordered list, so adding, removing or moving a welcome field
        // fails this check.
        assertEquals(List.of("referenceName", "welcomeTextArea", "JmsProvider", "JmsComponent"), names(fields));
        assertEquals("Oracle WebLogic JMS", value(fields, "JmsProvider"));
        assertEquals("Queue", value(fields, "JmsComponent"));

        set(fields, "referenceName", "Orders_In1");
        set(fields, "JmsComponent", "Topic");
        // An empty map from validatePage means the page has no errors; Orders_In1 starts with a
        // letter and holds only letters, digits and underscores.
        assertTrue(welcome.validatePage(pages, fields).isEmpty());
        welcome.updateBackEndModel(pages, fields);

        assertEquals("Orders_In1", context.getReferenceBindingName());
        assertEquals("Oracle WebLogic JMS", context.getContextObject("JmsProvider"));
        assertEquals("Topic", context.getContextObject("JmsComponent"));
        // The acknowledge mode is not a field on this page, yet updateBackEndModel must store
        // AUTO_ACKNOWLEDGE for it.
        assertEquals("AUTO_ACKNOWLEDGE", context.getContextObject("JmsAckMode"));
    }

    @Test
    void emptyOrMalformedEndpointNamesAreRefused() throws Exception {
        AdapterPluginContext context = newContext(false);
        connect(context, PASSWORD);
        LinkedHashMap<String, ICloudAdapterPage> pages = openWizard(context);
        ICloudAdapterPage welcome = pages.get("JmsWelcomePageId");
        LinkedList<EditField> fields = welcome.getPageEditFields();

        // Each name breaks the rule in one way: it is empty, it starts with a digit, or it holds a
        // hyphen. Each must give the same first error under the welcome page id.
        for (String name : new String[] { "", "1Orders", "Orders-In" }) {
            set(fields, "referenceName", name);
            UIError[] errors = welcome.validatePage(pages, fields).get("JmsWelcomePageId");
            assertEquals("Enter an endpoint name that starts with a letter and holds only letters, digits and underscores.",
                errors[0].getMessage());
        }
    }

    @Test
    void changingTheComponentClearsTheDestinationSettingsOutsideEditMode() throws Exception {
        // The same steps run twice. With UIReEntrantMode false, the change of component must drop
        // the saved destination name, time to live and connection factory. With it true, the
        // destination name must survive.
        for (boolean editMode : new boolean[] { false, true }) {
            AdapterPluginContext context = newContext(false);
            LinkedHashMap<String, ICloudAdapterPage> pages = wizardAt(context, "Queue");
            // The flag and the destination settings are put straight into the context after
            // wizardAt, so they act as values saved before the component is changed.
            context.setContextObject("UIReEntrantMode", editMode);
            context.setContextObject("DestinationName", "jms/q1");
            context.setContextObject("TimeToLive", "30");
            context.setContextObject("ConnectionFactoryJNDI", "jms/cf1");
            ICloudAdapterPage welcome = pages.get("JmsWelcomePageId");
            LinkedList<EditField> fields = welcome.getPageEditFields();
            set(fields, "JmsComponent", "Topic");
            welcome.updateBackEndModel(pages, fields);

            assertEquals("Topic", context.getContextObject("JmsComponent"));
            if (editMode) {
                assertEquals("jms/q1", context.getContextObject("DestinationName"));
            } else {
                assertNull(context.getContextObject("DestinationName"));
                assertNull(context.getContextObject("TimeToLive"));
                assertNull(context.getContextObject("ConnectionFactoryJNDI"));
            }
        }
    }
}
