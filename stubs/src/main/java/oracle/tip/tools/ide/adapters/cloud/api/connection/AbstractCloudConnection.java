/* Stand-in for the host adapter framework's base connection: it holds its own properties. */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

import java.util.Properties;
import java.util.Set;

public abstract class AbstractCloudConnection implements CloudConnection {
    private final Properties connectionProperties = new Properties();

    @Override
    public Properties getConnectionProperties() {
        return connectionProperties;
    }

    public abstract Set<String> getPersistentPropertyNames();
}
