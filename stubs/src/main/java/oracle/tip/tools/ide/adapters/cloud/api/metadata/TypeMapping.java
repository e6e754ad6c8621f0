/* Stand-in for the host adapter framework's type mapping of a request object. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;

public class TypeMapping {
    private final CloudDataObjectNode dataObject;

    public TypeMapping(CloudDataObjectNode dataObject) {
        this.dataObject = dataObject;
    }
}
