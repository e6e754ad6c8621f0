/* Stand-in for the host adapter framework's adapter contract. */
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeMetadataGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;

public interface CloudApplicationAdapter {
    CloudConnection getConnection();

    CloudMetadataBrowser getMetadataBrowser(CloudConnection connection);

    String getName();

    RuntimeMetadataGenerator getRuntimeMetadataGenerator();
}
