/*
 * Tests the JMS connection against an admin server that accepts PASSWORD. It covers ping for
 * success, a refused login and an unreachable port, and the listing of queues, topics and
 * connection factories. It also covers the target URL lookup, and checks that the route taken when
 * onPremise is true gives the same answers as the direct one. Each test builds a fresh connection
 * through the connection helper.
 */
package oracle.cloud.adapter.jms.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import oracle.cloud.adapter.jms.JmsServerTest;
import oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser.JMSDestCloudObject;
import oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser.wls.WLSDestinationType;
import oracle.tip.tools.ide.adapters.cloud.api.connection.PingStatus;

class JmsCloudConnectionTest extends JmsServerTest {

    /**
     * Connects first, then sets onPremise on the connection's own properties, so the flag applies
     * only to the calls the test makes afterwards.
     */
    private static JmsCloudConnection connection(String password, boolean onPremise) throws Exception {
        JmsCloudConnection connection = (JmsCloudConnection) connect(newContext(false), password).getConnection();
        connection.getConnectionProperties().setProperty("onPremise", Boolean.toString(onPremise));
        return connection;
    }

    /**
     * Flattens each entry to module|name|jndiName|type|distributed|redeliveryLimit and sorts the
     * keys in a TreeMap, so two listings compare by content while each list keeps its order. For
     * example, queue Q2 of module M2, distributed with limit 4, becomes M2|Q2|jms/q2|Queue|true|4.
     */
    private static Map<String, List<String>> describe(Map<String, List<JMSDestCloudObject>> destinations) {
        return new TreeMap<>(destinations.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey,
            e -> e.getValue().stream().map(d -> d.getModule() + "|" + d.getName() + "|" + d.getJndiName() + "|"
                + d.getType() + "|" + d.isDistributed() + "|" + d.getRedeliveryLimit()).collect(Collectors.toList()))));
    }

    @Test
    void testConnectionReportsSuccessOrTheCause() throws Exception {
        assertTrue(connection(PASSWORD, false).ping().isSuccess());

        PingStatus refused = connection("wrong", false).ping();
        assertFalse(refused.isSuccess());
        assertTrue(refused.getCause().getMessage().contains("Login refused for user admin"), refused.getCause().getMessage());

        JmsCloudConnection noServer = connection(PASSWORD, false);
        // Binding port 0 takes a free port from the system. The socket is closed again before the
        // ping, so nothing listens on that port and the connection attempt fails.
        try (ServerSocket free = new ServerSocket(0)) {
            noServer.getConnectionProperties().setProperty("Port", Integer.toString(free.getLocalPort()));
        }
        PingStatus unreachable = noServer.ping();
        assertFalse(unreachable.isSuccess());
        // Unlike the refused login, whose cause carries the server's message, an unreachable
        // server is reported with a cause that starts with Test connection failed.
        assertTrue(unreachable.getCause().getMessage().startsWith("Test connection failed."));
    }

    @Test
    void browseListsTheDomainsDestinationsAndFactories() throws Exception {
        // Connection factories are expected with false and 0, since their entries carry no
        // distributed flag or redelivery limit. A limit of -1, as on Q1 and T2, is kept as listed.
        Map<String, List<String>> expected = Map.of(
            "Queues", List.of("M1|Q1|jms/q1|Queue|false|-1", "M2|Q2|jms/q2|Queue|true|4"),
            "Topics", List.of("M1|T1|jms/t1|Topic|false|2", "M2|T2|jms/t2|Topic|true|-1"),
            "ConnectionFactories", List.of("M1|CF1|jms/cf1|ConnectionFactory|false|0", "M2|CF2|jms/cf2|ConnectionFactory|false|0"));

        assertEquals(new TreeMap<>(expected), describe(connection(PASSWORD, false).getJMSDestinations(WLSDestinationType.ALL)));
    }

    @Test
    void targetUrlIsTheDestinationsTargetOrNull() throws Exception {
        JmsCloudConnection connection = connection(PASSWORD, false);
        // The target of jms/q1 is localhost:7101, returned with the requested t3 scheme in front.
        // An unknown JNDI name gives null, not an error.
        assertEquals("t3://localhost:7101", connection.getJMSDestinationTargetUrl("t3", "jms/q1", WLSDestinationType.QUEUE));
        assertNull(connection.getJMSDestinationTargetUrl("t3", "jms/none", WLSDestinationType.QUEUE));
    }

    @Test
    void theAgentPathGivesTheLocalResults() throws Exception {
        JmsCloudConnection local = connection(PASSWORD, false);
        JmsCloudConnection agent = connection(PASSWORD, true);

        assertTrue(agent.ping().isSuccess());
        assertEquals(describe(local.getJMSDestinations(WLSDestinationType.ALL)),
            describe(agent.getJMSDestinations(WLSDestinationType.ALL)));
        assertEquals(local.getJMSDestinationTargetUrl("t3", "jms/t2", WLSDestinationType.TOPIC),
            agent.getJMSDestinationTargetUrl("t3", "jms/t2", WLSDestinationType.TOPIC));

        // With a wrong password, the onPremise route must raise an exception whose message puts
        // Error while fetching data before the server's Login refused text. This holds for both
        // the listing and the target lookup.
        Exception refused = assertThrows(Exception.class,
            () -> connection("wrong", true).getJMSDestinations(WLSDestinationType.ALL));
        assertTrue(refused.getMessage().startsWith("Error while fetching data Login refused"), refused.getMessage());
        Exception lookupRefused = assertThrows(Exception.class,
            () -> connection("wrong", true).getJMSDestinationTargetUrl("t3", "jms/t2", WLSDestinationType.TOPIC));
        assertTrue(lookupRefused.getMessage().startsWith("Error while fetching data Login refused"), lookupRefused.getMessage());

        // A raw browseMetadata call with type BOTH, which WLSDestinationType does not define, must
        // come back as a map whose error entry names BOTH, not as a thrown exception.
        Properties badType = new Properties();
        badType.put("param_cmd", "getJMSDestinationTargetUrl");
        badType.put("param_type", "BOTH");
        badType.put("param_dest", "jms/q1");
        badType.put("param_protocol", "t3");
        Map<?, ?> answer = (Map<?, ?>) agent.remoteCall("browseMetadata", badType);
        assertTrue(((String) answer.get("error")).contains("BOTH"));
    }

    @Test
    void persistentPropertiesAreTheSavedConnectionSettings() throws Exception {
        // Exactly these six names count as persistent; adding a name to the connection's
        // persistent set or dropping one fails this test.
        assertEquals(Set.of("ConnectionFactoryLocation", "FactoryProperties", "IcsFactoryProperties", "AcknowledgeMode",
            "IsTransacted", "IsTopic"), connection(PASSWORD, false).getPersistentPropertyNames());
    }
}
