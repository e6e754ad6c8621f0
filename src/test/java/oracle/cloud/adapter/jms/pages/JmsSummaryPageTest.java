/*
 * Checks the summary page after an inbound or outbound queue endpoint is saved with a description
 * and one destination. It checks the next-step instructions in the first field and the rows for
 * the values that were set. The redelivery step depends on the destination's value in the domain
 * file and on the direction.
 */
package oracle.cloud.adapter.jms.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.junit.jupiter.api.Test;

import oracle.cloud.adapter.jms.JmsServerTest;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.InstructionsObject;

class JmsSummaryPageTest extends JmsServerTest {

    private static LinkedList<EditField> summaryOf(boolean inbound, String destination) throws Exception {
        AdapterPluginContext context = newContext(inbound);
        // Stored under the description key, it shows up as the descriptionName row.
        context.setContextObject("cloudAdapterDescriptionArtifact", "Takes orders");
        LinkedHashMap<String, ICloudAdapterPage> pages = wizardAt(context, "Queue");
        ICloudAdapterPage config = pages.get("JmsConfigurePageId");
        LinkedList<EditField> fields = config.getPageEditFields();
        set(fields, "DestinationName", destination);
        config.updateBackEndModel(pages, fields);
        // The configure page must be saved first, since the summary reads the values that the save
        // left in the model.
        return pages.get("JmsSummaryPageId").getPageEditFields();
    }

    private static List<String> steps(LinkedList<EditField> fields) {
        // The instructions are held by the first field, JMSNextStep.
        return ((InstructionsObject) fields.get(0).getObject()).getInstructions();
    }

    @Test
    void summaryShowsTheNextStepsAndOneRowPerValueSet() throws Exception {
        LinkedList<EditField> inbound = summaryOf(true, "jms/q1");
        // jms/q1 has -1 in its sixth domain column, which adds a fourth step naming the
        // destination.
        assertEquals(4, steps(inbound).size());
        assertEquals("Set a redelivery limit on the JMS server for the destination jms/q1", steps(inbound).get(3));
        assertEquals(List.of("JMSNextStep", "saperator", "descriptionName", "DestinationName", "JmsProvider",
            "JmsComponent", "MessageType"), names(inbound));
        assertEquals("jms/q1", value(inbound, "DestinationName"));

        // No redelivery step for a limit other than -1, nor for an outbound endpoint.
        assertEquals(3, steps(summaryOf(true, "jms/q2")).size());
        LinkedList<EditField> outbound = summaryOf(false, "jms/q1");
        assertEquals(3, steps(outbound).size());
        // Only the outbound summary has a DeliveryMode row, as that field exists only on the
        // outbound configure page.
        assertEquals(List.of("JMSNextStep", "saperator", "descriptionName", "DestinationName", "JmsProvider",
            "JmsComponent", "MessageType", "DeliveryMode"), names(outbound));
    }
}
