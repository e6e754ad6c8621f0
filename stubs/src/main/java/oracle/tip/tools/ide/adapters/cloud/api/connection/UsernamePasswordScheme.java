/* Stand-in for the host adapter framework's user name and password scheme. */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class UsernamePasswordScheme implements AuthenticationScheme {
    private final CloudConnection connection;

    public UsernamePasswordScheme(AdapterPluginContext context, CloudConnection connection) {
        this.connection = connection;
    }

    public String getUserName() {
        return connection.getConnectionProperties().getProperty("username");
    }

    public String getPassword() {
        return connection.getConnectionProperties().getProperty("password");
    }
}
