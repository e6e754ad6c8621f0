/*
 * Tests the adapter factory and the adapter it builds. It covers the adapter's name and its one
 * shared connection, and the runtime artifacts generated for inbound and outbound endpoints. It
 * also covers how handleActivation rewrites the saved factory properties from the target of the
 * chosen destination. Connections are made with the JmsServerTest helpers and PASSWORD.
 */
package oracle.cloud.adapter.jms.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import oracle.cloud.adapter.jms.JmsServerTest;
import oracle.cloud.adapter.jms.l10n.JmsCloudText;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapter;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;

class JmsCloudApplicationAdapterFactoryTest extends JmsServerTest {

    @Test
    void createAdapterIsNamedAfterTheBindingAndKeepsOneConnectionInTheContext() throws Exception {
        AdapterPluginContext context = newContext(false);
        CloudApplicationAdapter adapter = new JmsCloudApplicationAdapterFactory().createAdapter(context);

        assertInstanceOf(JmsCloudAdapter.class, adapter);
        assertEquals("JmsEndpoint", adapter.getName());
        assertSame(adapter.getConnection(), context.getContextObject("adapterConnection"));
        // A second factory on the same context must hand back the very same connection object, so
        // the connection stored under adapterConnection is reused and not replaced.
        assertSame(adapter.getConnection(), new JmsCloudApplicationAdapterFactory().createAdapter(context).getConnection());
    }

    @ParameterizedTest
    @ValueSource(booleans = { true, false })
    void generationNamesTheOperationAndTheJcaClasses(boolean inbound) throws Exception {
        AdapterPluginContext context = newContext(inbound);
        JmsCloudAdapter adapter = connect(context, PASSWORD);
        new JmsMetadataBrowser(adapter.getConnection(), context).getOperationNode();

        List<String> artifacts = adapter.getRuntimeMetadataGenerator().generateMetadata();

        // The first artifact must name the operation Consume_Message for inbound and
        // Produce_Message for outbound. The second must hold the ics/jms location, the managed
        // connection factory class, and either the inbound activation spec or the outbound
        // interaction spec.
        assertTrue(artifacts.get(0).contains("<operation name=\"" + (inbound ? "Consume_Message" : "Produce_Message") + "\"/>"));
        assertTrue(artifacts.get(1).contains("location=\"ics/jms\""));
        assertTrue(artifacts.get(1).contains("oracle.tip.adapter.jms.JmsManagedConnectionFactory"));
        assertTrue(artifacts.get(1).contains(inbound ? "oracle.tip.adapter.jms.inbound.JmsConsumeActivationSpec"
            : "oracle.tip.adapter.jms.outbound.JmsProduceInteractionSpec"));
    }

    @Test
    void activationPointsFactoryPropertiesAtTheDestinationTarget() throws Exception {
        AdapterPluginContext context = newContext(false);
        JmsCloudAdapter adapter = connect(context, PASSWORD);
        // saved acts as the stored properties of a topic endpoint whose IcsFactoryProperties point
        // at another server. The new connection's own properties are supplied separately under
        // newConnectionProperties.
        Properties saved = new Properties();
        saved.setProperty("IsTopic", "true");
        saved.setProperty("IcsFactoryProperties", "java.naming.provider.url=t3://elsewhere:1;weblogic.jndi.enableDefaultUser=true");
        context.setContextObject("connectionProperties", saved);
        context.setContextObject("newConnectionProperties", adapter.getConnection().getConnectionProperties());
        context.setContextObject("DestinationName", "jms/t1");

        adapter.handleActivation(context);
        assertEquals("java.naming.factory.initial=weblogic.jndi.WLInitialContextFactory;java.naming.provider.url=t3://localhost:7102"
            + ";weblogic.jndi.enableDefaultUser=true", saved.getProperty("FactoryProperties"));

        // A queue with no target, and a topic name looked up among the queues, give no URL.
        saved.setProperty("IsTopic", "false");
        for (String destination : new String[] { "jms/q2", "jms/t1" }) {
            context.setContextObject("DestinationName", destination);
            CloudApplicationAdapterException failure =
                assertThrows(CloudApplicationAdapterException.class, () -> adapter.handleActivation(context));
            // The expected message is read from the English resource under
            // config.destination.target.notfound, so the check follows that text and not a fixed
            // string.
            assertEquals(JmsCloudText.getString(Locale.ENGLISH, "config.destination.target.notfound"), failure.getMessage());
        }
    }
}
