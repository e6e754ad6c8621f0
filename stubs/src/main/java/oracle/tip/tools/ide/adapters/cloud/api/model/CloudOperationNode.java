/* Stand-in for the host adapter framework's operation node. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.List;

public interface CloudOperationNode {
    String getName();

    List<RequestParameter> getRequestParameters();
}
