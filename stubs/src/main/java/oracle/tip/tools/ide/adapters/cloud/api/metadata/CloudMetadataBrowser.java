/* Stand-in for the host adapter framework's metadata browser contract. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;

public interface CloudMetadataBrowser {
    CloudOperationNode getOperation(String operationName);
}
