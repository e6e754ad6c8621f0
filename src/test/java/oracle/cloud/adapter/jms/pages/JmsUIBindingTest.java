/*
 * Checks that reopening a saved endpoint shows the values entered earlier. A first context fills
 * the configure page of a Topic wizard and pushes the fields to the back end through
 * updateBackEndModel. A second context is then given the re-entrant flag, the first context's
 * model builder, its connection and that connection's properties, and the wizard is opened again
 * with them.
 */
package oracle.cloud.adapter.jms.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import org.junit.jupiter.api.Test;

import oracle.cloud.adapter.jms.JmsServerTest;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

class JmsUIBindingTest extends JmsServerTest {

    @Test
    void editModeShowsTheSavedValues() throws Exception {
        AdapterPluginContext first = newContext(false);
        LinkedHashMap<String, ICloudAdapterPage> pages = wizardAt(first, "Topic");
        ICloudAdapterPage config = pages.get("JmsConfigurePageId");
        LinkedList<EditField> fields = config.getPageEditFields();
        set(fields, "DestinationName", "jms/t1");
        set(fields, "TimeToLive", "90");
        set(fields, "Priority", "3");
        set(fields, "ConnectionFactoryJNDI", "jms/cf1");
        config.updateBackEndModel(pages, fields);

        // The host reopens the saved endpoint with its mapping and connection properties.
        AdapterPluginContext edit = newContext(false);
        edit.setContextObject("UIReEntrantMode", true);
        // The model builder, the connection and its properties are the state handed over from the
        // first wizard, so the values asserted below must come back through them.
        edit.setContextObject("_ui_ModelBuilder", first.getContextObject("_ui_ModelBuilder"));
        CloudConnection connection = (CloudConnection) first.getContextObject("adapterConnection");
        edit.setContextObject("adapterConnection", connection);
        edit.setContextObject("connectionProperties", connection.getConnectionProperties());
        LinkedHashMap<String, ICloudAdapterPage> reopened = openWizard(edit);

        assertEquals("Topic", value(reopened.get("JmsWelcomePageId").getPageEditFields(), "JmsComponent"));
        LinkedList<EditField> shown = reopened.get("JmsConfigurePageId").getPageEditFields();
        assertEquals("jms/t1", value(shown, "DestinationName"));
        assertEquals("90", value(shown, "TimeToLive"));
        assertEquals("3", value(shown, "Priority"));
        assertEquals("jms/cf1", value(shown, "ConnectionFactoryJNDI"));
        // SchemaCaption was never set on the first wizard, yet the reopened configure page must
        // show No for it.
        assertEquals("No", value(shown, "SchemaCaption"));
    }
}
