/* Stand-in for the host adapter framework's operation node. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.ArrayList;
import java.util.List;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.InvocationStyle;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;

public class CloudOperationNodeImpl implements CloudOperationNode {
    private final List<RequestParameter> requestParameters = new ArrayList<RequestParameter>();
    private String name;
    private InvocationStyle invocationStyle;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInvocationStyle(InvocationStyle invocationStyle) {
        this.invocationStyle = invocationStyle;
    }

    public List<RequestParameter> getRequestParameters() {
        return requestParameters;
    }
}
