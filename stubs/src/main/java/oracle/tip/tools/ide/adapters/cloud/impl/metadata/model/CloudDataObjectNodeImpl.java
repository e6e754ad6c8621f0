/* Stand-in for the host adapter framework's data object (a type). */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;

public class CloudDataObjectNodeImpl implements CloudDataObjectNode {
    private final CloudDataObjectNode parent;
    private final QName name;
    private final String objectCategory;
    private final String dataType;
    private final boolean anonymous;
    private final Map<String, Object> nodeAttributes = new HashMap<String, Object>();
    private final List<String> fields = new ArrayList<String>();

    public CloudDataObjectNodeImpl(CloudDataObjectNode parent, QName name, String objectCategory,
                                   String dataType, boolean anonymous) {
        this.parent = parent;
        this.name = name;
        this.objectCategory = objectCategory;
        this.dataType = dataType;
        this.anonymous = anonymous;
    }

    public QName getName() {
        return name;
    }

    public CloudDataObjectNode getParent() {
        return parent;
    }

    public String getObjectCategory() {
        return objectCategory;
    }

    public String getDataType() {
        return dataType;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public Map<String, Object> getNodeAttributes() {
        return nodeAttributes;
    }

    public List<String> getFields() {
        return fields;
    }

    public void addFields(List<String> newFields) throws CloudApplicationAdapterException {
        for (String field : newFields) {
            if (fields.contains(field)) {
                throw new CloudApplicationAdapterException("Duplicate field " + field + " in " + name);
            }
            fields.add(field);
        }
    }
}
