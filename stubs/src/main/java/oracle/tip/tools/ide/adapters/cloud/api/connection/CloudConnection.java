/* Stand-in for the host adapter framework's connection contract. */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

import java.util.Properties;

public interface CloudConnection {
    Properties getConnectionProperties();

    AuthenticationScheme getAuthenticationScheme();

    PingStatus ping();
}
