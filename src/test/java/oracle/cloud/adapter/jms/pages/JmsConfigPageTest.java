/*
 * Drives the configure page against JmsAdminServer's domain along three paths: an outbound queue,
 * an inbound topic with a durable subscriber, and an inbound queue with an uploaded schema. Each
 * test reaches the page through wizardAt, edits fields with set, and refreshes the page through
 * getUpdatedEditPages with the changed field's name. It validates, saves with updateBackEndModel,
 * and then reads back the operation mapping, the connection properties and the context values that
 * the save wrote.
 */
package oracle.cloud.adapter.jms.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import oracle.cloud.adapter.jms.JmsServerTest;
import oracle.cloud.adapter.jms.plugin.JmsCloudAdapter;
import oracle.cloud.adapter.jms.plugin.JmsCloudApplicationAdapterFactory;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

class JmsConfigPageTest extends JmsServerTest {

    /**
     * Two global elements: order has an anonymous complex type and invoice refers to a named type.
     * Both are expected as choices, in document order.
     */
    private static final String XSD = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns:o='urn:orders'"
        + " targetNamespace='urn:orders'>"
        + "<xs:element name='order'><xs:complexType><xs:sequence/></xs:complexType></xs:element>"
        + "<xs:element name='invoice' type='o:InvoiceType'/>"
        + "<xs:complexType name='InvoiceType'><xs:sequence/></xs:complexType></xs:schema>";

    /**
     * Reads the first mapping, the same one that setOperationMappingsForGenerator fills or adds.
     */
    private static OperationMapping savedMapping(AdapterPluginContext context) {
        return ((TransformationModelBuilder) context.getContextObject("_ui_ModelBuilder")).build().getOperationMappings().get(0);
    }

    @Test
    void outboundPageListsTheServersDestinationsAndSavesTheMessageSettings() throws Exception {
        AdapterPluginContext context = newContext(false);
        LinkedHashMap<String, ICloudAdapterPage> pages = wizardAt(context, "Queue");
        ICloudAdapterPage config = pages.get("JmsConfigurePageId");
        LinkedList<EditField> fields = config.getPageEditFields();

        assertEquals(List.of("DestinationName", "ConnectionFactoryJNDI", "MessageType", "DeliveryMode", "Priority",
            "TimeToLive", "OPTIONALSEPERATOR", "SchemaCaption"), names(fields));
        // The placeholder comes first, and leaving it selected fails validation on the next
        // assertion.
        assertEquals(List.of("--Select--", "jms/q1", "jms/q2"), choices(fields, "DestinationName"));
        // With no destination chosen, no module can be matched, so only the default entry is
        // offered.
        assertEquals(List.of("Use Default"), choices(fields, "ConnectionFactoryJNDI"));
        assertEquals("Invalid entry for Destination",
            config.validatePage(pages, fields).get("JmsConfigurePageId")[0].getMessage());

        set(fields, "DestinationName", "jms/q2");
        config.getUpdatedEditPages(pages, fields, "DestinationName");
        // jms/q2 lies in module M2, so filterJMSConectionFactories keeps only factories of M2,
        // which here is jms/cf2.
        assertEquals(List.of("Use Default", "jms/cf2"), choices(fields, "ConnectionFactoryJNDI"));

        set(fields, "TimeToLive", "1.5");
        // The field takes whole seconds only; Long.parseLong in the save path would throw on 1.5.
        assertEquals("Invalid entry for Time To Live (seconds)",
            config.validatePage(pages, fields).get("JmsConfigurePageId")[0].getMessage());
        set(fields, "TimeToLive", "60");
        set(fields, "ConnectionFactoryJNDI", "jms/cf2");
        set(fields, "MessageType", "BytesMessage");
        set(fields, "DeliveryMode", "Non-Persistent");
        set(fields, "Priority", "7");
        assertTrue(config.validatePage(pages, fields).isEmpty());
        config.updateBackEndModel(pages, fields);

        assertEquals("60", context.getContextObject("TimeToLive"));
        assertEquals("jms/cf2", context.getContextObject("ConnectionFactoryJNDI"));
        OperationMapping mapping = savedMapping(context);
        assertEquals("Produce_Message", mapping.getTargetOperation().getName());
        Properties operation = mapping.getOperationProperties();
        assertEquals("jms/q2", operation.getProperty("DestinationName"));
        // Entered in seconds and stored in milliseconds: 60 * 1000 = 60000.
        assertEquals("60000", operation.getProperty("TimeToLive"));
        assertEquals("7", operation.getProperty("Priority"));
        assertEquals("BytesMessage", operation.getProperty("PayloadType"));
        assertEquals("Non-Persistent", operation.getProperty("DeliveryMode"));
        // No schema was uploaded, so the payload stays opaque and the next assertions expect a
        // single base64Binary body parameter.
        assertEquals("true", operation.getProperty("OpaqueSchema"));
        List<RequestParameter> parameters = mapping.getTargetOperation().getRequestParameters();
        assertEquals(1, parameters.size());
        assertEquals("body", parameters.get(0).getName());
        assertEquals("base64Binary", parameters.get(0).getDataType().getName().getLocalPart());
        Properties connection = ((CloudConnection) context.getContextObject("CA_UI_connection")).getConnectionProperties();
        assertEquals("jms/cf2", connection.getProperty("ConnectionFactoryLocation"));
        // The welcome page chose Queue, which is not the topic component, so the flag is false.
        assertEquals("false", connection.getProperty("IsTopic"));
        // Not set by this test: the page's default acknowledge mode is expected to be saved.
        assertEquals("AUTO_ACKNOWLEDGE", connection.getProperty("AcknowledgeMode"));

        AdapterPluginContext noFlag = newContext(false);
        noFlag.setContextObject("UIIsInbound", null);
        wizardAt(noFlag, "Queue");
        // A missing inbound flag is treated as outbound.
        assertEquals("Produce_Message", noFlag.getCloudApplicationModel().getOperations().get(0).getName());
    }

    @Test
    void inboundTopicOffersADurableSubscriberOnlyWhenNotDistributed() throws Exception {
        AdapterPluginContext context = newContext(true);
        LinkedHashMap<String, ICloudAdapterPage> pages = wizardAt(context, "Topic");
        ICloudAdapterPage config = pages.get("JmsConfigurePageId");
        LinkedList<EditField> fields = config.getPageEditFields();
        // Inbound topics replace delivery mode, priority and time to live with a message selector.
        assertEquals(List.of("DestinationName", "ConnectionFactoryJNDI", "MessageType", "MessageSelector",
            "OPTIONALSEPERATOR", "SchemaCaption"), names(fields));
        assertEquals(List.of("--Select--", "jms/t1", "jms/t2"), choices(fields, "DestinationName"));

        set(fields, "DestinationName", "jms/t1");
        config.getUpdatedEditPages(pages, fields, "DestinationName");
        // jms/t1 has false in its fifth domain column, so the choice is inserted right after
        // MessageType and starts at No.
        assertEquals(List.of("DestinationName", "ConnectionFactoryJNDI", "MessageType", "SubscriberChoice",
            "MessageSelector", "OPTIONALSEPERATOR", "SchemaCaption"), names(fields));
        assertEquals("No", value(fields, "SubscriberChoice"));
        set(fields, "SubscriberChoice", "Yes");
        config.getUpdatedEditPages(pages, fields, "SubscriberChoice");
        // Choosing Yes inserts the name field at index 4, directly after SubscriberChoice at index
        // 3.
        assertEquals("Subscriber", names(fields).get(4));
        String subscriber = value(fields, "Subscriber");
        config.getUpdatedEditPages(pages, fields, "SubscriberChoice");
        // Each refresh with Yes is expected to put a new generated name in the field.
        assertNotEquals(subscriber, value(fields, "Subscriber"));

        set(fields, "DestinationName", "jms/t2");
        config.getUpdatedEditPages(pages, fields, "DestinationName");
        // jms/t2 has true in that column, so both subscriber fields are removed.
        assertFalse(names(fields).contains("SubscriberChoice") || names(fields).contains("Subscriber"));

        set(fields, "DestinationName", "jms/t1");
        config.getUpdatedEditPages(pages, fields, "DestinationName");
        set(fields, "SubscriberChoice", "Yes");
        config.getUpdatedEditPages(pages, fields, "SubscriberChoice");
        set(fields, "Subscriber", "OrdersSub");
        set(fields, "MessageSelector", "JMSPriority > 4");
        Properties connection = ((CloudConnection) context.getContextObject("CA_UI_connection")).getConnectionProperties();
        // Set on the connection before the save; the save leaves connection properties alone when
        // their context value is null, so this entry survives for activation.
        connection.setProperty("IcsFactoryProperties", "weblogic.jndi.enableDefaultUser=true;java.naming.provider.url=t3://other:1");
        config.updateBackEndModel(pages, fields);

        Properties operation = savedMapping(context).getOperationProperties();
        assertEquals("Consume_Message", savedMapping(context).getTargetOperation().getName());
        assertEquals("OrdersSub", operation.getProperty("DurableSubscriber"));
        // The durable subscriber name is also used as the client id.
        assertEquals("OrdersSub", context.getContextObject("ClientID"));
        assertEquals("JMSPriority > 4", operation.getProperty("MessageSelector"));
        assertEquals("true", connection.getProperty("IsTopic"));

        // A new wizard has no factory properties in its context: the connection's own stay, and activation merges them.
        context.setContextObject("newConnectionProperties", connection);
        ((JmsCloudAdapter) new JmsCloudApplicationAdapterFactory().createAdapter(context)).handleActivation(context);
        // The connection's own list comes first and keeps its provider URL, the target of jms/t1.
        // From the second list, the provider URL is dropped because that key already exists, and
        // only the default-user entry is appended.
        assertEquals("java.naming.factory.initial=weblogic.jndi.WLInitialContextFactory;java.naming.provider.url=t3://localhost:7102"
            + ";weblogic.jndi.enableDefaultUser=true", connection.getProperty("FactoryProperties"));
    }

    @Test
    void anUploadedSchemaListsItsElementsAndTheChosenOneBecomesTheRequest() throws Exception {
        AdapterPluginContext context = newContext(true);
        LinkedHashMap<String, ICloudAdapterPage> pages = wizardAt(context, "Queue");
        ICloudAdapterPage config = pages.get("JmsConfigurePageId");
        LinkedList<EditField> fields = config.getPageEditFields();
        set(fields, "DestinationName", "jms/q1");
        set(fields, "SchemaCaption", "Yes");
        config.getUpdatedEditPages(pages, fields, "SchemaCaption");
        // The upload field is inserted directly after the caption that turned it on.
        assertEquals("ReqContentInput", names(fields).get(names(fields).indexOf("SchemaCaption") + 1));

        set(fields, "ReqContentInput", "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'/>".getBytes(StandardCharsets.UTF_8));
        // A schema with no elements yields this error in the refresh result instead of an element
        // list.
        assertEquals("Schema parsing Failed",
            config.getUpdatedEditPages(pages, fields, "ReqContentInput").getUiErrors()[0].getMessage());

        set(fields, "ReqContentInput", XSD.getBytes(StandardCharsets.UTF_8));
        config.getUpdatedEditPages(pages, fields, "ReqContentInput");
        assertEquals(List.of("order", "invoice"), choices(fields, "elementNameRequest"));
        set(fields, "elementNameRequest", "invoice");
        config.updateBackEndModel(pages, fields);

        OperationMapping mapping = savedMapping(context);
        // With an element chosen, the payload is no longer opaque.
        assertEquals("false", mapping.getOperationProperties().getProperty("OpaqueSchema"));
        assertEquals("invoice", mapping.getOperationProperties().getProperty("RequestElementName"));
        List<RequestParameter> parameters = mapping.getTargetOperation().getRequestParameters();
        assertEquals(1, parameters.size());
        // The parameter type is named after the chosen element in the schema's target namespace.
        assertEquals("{urn:orders}invoice", parameters.get(0).getDataType().getName().toString());
        assertTrue(parameters.get(0).getDataType().isAnonymous());
        // The uploaded bytes are kept in the context as the schema text.
        assertEquals(XSD, context.getContextObject("ReqContentInput"));
    }
}
