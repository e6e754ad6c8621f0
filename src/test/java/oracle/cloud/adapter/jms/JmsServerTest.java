/*
 * Shared base for the page tests. Once per test class it writes a small domain file into a
 * temporary folder, starts JmsAdminServer on it and keeps the server and its port in static
 * fields. Subclasses build a context with newContext, fill a connection with connect, and open the
 * wizard with openWizard or go straight past the welcome page with wizardAt. They then read or
 * change page fields through set, value, choices and names. The server has to be running before
 * connect, because the port is only known after it starts.
 */
package oracle.cloud.adapter.jms;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import oracle.cloud.adapter.jms.pages.JmsCloudAdapterProvider;
import oracle.cloud.adapter.jms.plugin.JmsCloudAdapter;
import oracle.cloud.adapter.jms.plugin.JmsCloudApplicationAdapterFactory;
import oracle.cloud.adapter.jms.plugin.JmsCloudConnection;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.FileBrowserObject;
import oracle.tip.tools.presentation.uiobjects.sdk.SelectObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;
import standin.JmsAdminServer;

/**
 * Starts the stand-in admin server on a free port with a small domain of its own, and drives the
 * plug-in as the host does.
 */
public abstract class JmsServerTest {
    protected static final String USER = "admin";
    protected static final String PASSWORD = "secret";
    /**
     * Set once in startServer and read by connect, so every test in a class talks to the same
     * server.
     */
    protected static HttpServer server;
    protected static String port;

    @BeforeAll
    static void startServer(@TempDir Path dir) throws Exception {
        Path domain = dir.resolve("domain.txt");
        // Rows are split on "|". In the config test, jms/t1 (false in its fifth column) offers a
        // durable subscriber and jms/t2 (true) does not. In the summary test, jms/q1 (-1 in its
        // sixth column) gets a redelivery step and jms/q2 (4) does not. The trailing empty string
        // ends the file with a newline.
        Files.writeString(domain, String.join("\n",
            "# module M1 holds Q1, T1 and CF1; module M2 holds Q2, T2 and CF2",
            "Queue|M1|Q1|jms/q1|false|-1|localhost:7101",
            "Queue|M2|Q2|jms/q2|true|4|",
            "Topic|M1|T1|jms/t1|false|2|localhost:7102",
            "Topic|M2|T2|jms/t2|true|-1|localhost:7103",
            "ConnectionFactory|M1|CF1|jms/cf1",
            "ConnectionFactory|M2|CF2|jms/cf2", ""));
        // Port 0 asks for any free port, so the real one is read back from the bound address on
        // the next line and kept as text for the Port property.
        server = JmsAdminServer.start(0, USER, PASSWORD, domain);
        port = Integer.toString(server.getAddress().getPort());
    }

    @AfterAll
    static void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    /**
     * Only the inbound flag is set: the config tests expect Consume_Message when it is true and
     * Produce_Message when it is false or null.
     */
    protected static AdapterPluginContext newContext(boolean inbound) {
        AdapterPluginContext context = new AdapterPluginContext("jms", "JmsEndpoint");
        context.setContextObject("UIIsInbound", inbound);
        return context;
    }

    /** The adapter through the factory, its connection filled as the host fills it. */
    protected static JmsCloudAdapter connect(AdapterPluginContext context, String password) throws Exception {
        JmsCloudAdapter adapter = (JmsCloudAdapter) new JmsCloudApplicationAdapterFactory().createAdapter(context);
        // Cast to the JMS connection type, which exposes the destination and target-URL lookups
        // that JmsAdapterUtil uses.
        JmsCloudConnection connection = (JmsCloudConnection) adapter.getConnection();
        connection.getConnectionProperties().setProperty("Host", "localhost");
        connection.getConnectionProperties().setProperty("Port", port);
        connection.getConnectionProperties().setProperty("username", USER);
        connection.getConnectionProperties().setProperty("password", password);
        context.setContextObject("connectionProperties", connection.getConnectionProperties());
        connection.getAuthenticationScheme();
        return adapter;
    }

    protected static LinkedHashMap<String, ICloudAdapterPage> openWizard(AdapterPluginContext context) throws Exception {
        return new JmsCloudAdapterProvider().getCloudAdapterUIBinding(new CloudAdapterFilter(context, null),
            Locale.ENGLISH).getEditPages(null);
    }

    /** Connects, opens the wizard and saves the welcome page with this component. */
    protected static LinkedHashMap<String, ICloudAdapterPage> wizardAt(AdapterPluginContext context, String component)
        throws Exception {
        // Must come before openWizard, since the configure page's destination lists come from this
        // server, for example jms/q1 and jms/q2 for Queue.
        connect(context, PASSWORD);
        LinkedHashMap<String, ICloudAdapterPage> pages = openWizard(context);
        ICloudAdapterPage welcome = pages.get("JmsWelcomePageId");
        LinkedList<EditField> fields = welcome.getPageEditFields();
        set(fields, "JmsComponent", component);
        // Saving the welcome page carries the chosen component into the model, so the configure
        // page then offers queues or topics and the later save can derive IsTopic.
        welcome.updateBackEndModel(pages, fields);
        return pages;
    }

    protected static void set(LinkedList<EditField> fields, String name, Object value) {
        UIObject object = objects(fields).get(name);
        // The setter is picked by the field's UI object type: a String for select lists and text
        // boxes, raw bytes for a file browser. A value of the wrong type fails the cast.
        if (object instanceof SelectObject) {
            ((SelectObject) object).setSelectedValue((String) value);
        } else if (object instanceof TextBoxObject) {
            ((TextBoxObject) object).setValue((String) value);
        } else {
            ((FileBrowserObject) object).setValue((byte[]) value);
        }
    }

    protected static String value(LinkedList<EditField> fields, String name) {
        return UIFactory.getStringValue(objects(fields), name);
    }

    protected static List<String> choices(LinkedList<EditField> fields, String name) {
        // The offered values in list order, with any placeholder such as "--Select--" included.
        return Arrays.asList(((SelectObject) objects(fields).get(name)).getValues());
    }

    protected static List<String> names(LinkedList<EditField> fields) {
        return fields.stream().map(EditField::getName).collect(Collectors.toList());
    }

    /**
     * Rebuilt on each call, so it reflects the fields that the last page refresh added or removed.
     */
    private static Map<String, UIObject> objects(LinkedList<EditField> fields) {
        return EditField.getObjectMap(fields.toArray(new EditField[0]));
    }
}
