/*
 * Stand-in for the JMS client library that reads a JMS admin server. It reads the stand-in admin
 * server (standin.JmsAdminServer) over HTTP with the given credentials, the t3 scheme mapping to
 * http, and builds one module entry per JMS module from the domain lines
 * type|module|name|jndiName|distributed|redeliveryLimit|targetHost:port.
 */
package oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser.wls;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import oracle.tip.tools.adapters.cloud.jms.bean.DestinationType;
import oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser.JMSDestObject;
import oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser.JMSParentObject;

public class WLSJMSDataAccessUtil {

    public static List<JMSParentObject> getJMSDestinations(String protocol, String host, String port, String user,
                                                           String password, WLSDestinationType type) throws Exception {
        return byModule(readDomain(host, port, user, password), line -> isOfType(line[0], type));
    }

    /** The connection factories of one JMS module, or of all with a null module name. */
    public static List<JMSParentObject> getJMSConnectionFactories(String protocol, String host, String port, String user,
                                                                  String password, String moduleName,
                                                                  boolean includeDefault) throws Exception {
        return byModule(readDomain(host, port, user, password),
            line -> "ConnectionFactory".equals(line[0]) && (moduleName == null || moduleName.equals(line[1])));
    }

    /** protocol://target of the destination with this JNDI name, or null when none has a target. */
    public static String getJMSDestinationTargetUrl(String protocol, String host, String port, String user,
                                                    String password, String jndiName, DestinationType type)
        throws Exception {
        for (String[] line : readDomain(host, port, user, password)) {
            if (isOfType(line[0], type) && line[3].equals(jndiName) && line.length > 6 && !line[6].isEmpty()) {
                return protocol + "://" + line[6];
            }
        }
        return null;
    }

    /** One entry per JMS module, in domain order, holding the kept lines' objects. */
    private static List<JMSParentObject> byModule(List<String[]> lines, Predicate<String[]> keep) {
        Map<String, JMSParentObject> modules = new LinkedHashMap<String, JMSParentObject>();
        for (String[] line : lines) {
            if (keep.test(line)) {
                modules.computeIfAbsent(line[1], JMSParentObject::new).getChildren().add("ConnectionFactory".equals(line[0])
                    ? new JMSDestObject(line[2], line[3], line[0], false, 0)
                    : new JMSDestObject(line[2], line[3], line[0], Boolean.parseBoolean(line[4]), Integer.parseInt(line[5])));
            }
        }
        return new ArrayList<JMSParentObject>(modules.values());
    }

    private static boolean isOfType(String lineType, DestinationType type) {
        if (type == WLSDestinationType.ALL) {
            return "Queue".equals(lineType) || "Topic".equals(lineType);
        }
        return lineType.equalsIgnoreCase(((WLSDestinationType) type).name());
    }

    private static List<String[]> readDomain(String host, String port, String user, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + host + ":" + port + "/domain").openConnection();
        String credentials = user + ":" + password;
        connection.setRequestProperty("Authorization",
            "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
        try {
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new Exception("Login refused for user " + user + " at " + host + ":" + port);
            } else if (status != HttpURLConnection.HTTP_OK) {
                throw new Exception("The admin server at " + host + ":" + port + " answered " + status);
            }
            List<String[]> lines = new ArrayList<String[]>();
            try (InputStream in = connection.getInputStream()) {
                for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\r?\\n")) {
                    if (!line.isBlank() && !line.startsWith("#")) {
                        lines.add(line.trim().split("\\|", -1));
                    }
                }
            }
            return lines;
        } finally {
            connection.disconnect();
        }
    }
}
