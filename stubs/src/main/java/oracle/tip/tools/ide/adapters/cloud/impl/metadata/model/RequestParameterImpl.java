/* Stand-in for the host adapter framework's request parameter. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;

public class RequestParameterImpl implements RequestParameter {
    private String name;
    private CloudDataObjectNode dataType;
    private boolean array;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CloudDataObjectNode getDataType() {
        return dataType;
    }

    public void setDataType(CloudDataObjectNode dataType) {
        this.dataType = dataType;
    }

    public void setArray(boolean array) {
        this.array = array;
    }
}
