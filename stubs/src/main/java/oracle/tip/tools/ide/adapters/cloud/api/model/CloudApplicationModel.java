/* Stand-in for the host adapter framework's application model: operations, data objects, references. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.ArrayList;
import java.util.List;

public class CloudApplicationModel {
    private final List<CloudOperationNode> operations = new ArrayList<CloudOperationNode>();
    private final List<CloudDataObjectNode> dataObjects = new ArrayList<CloudDataObjectNode>();
    private final List<CloudDataObjectReference> dataObjectReferences = new ArrayList<CloudDataObjectReference>();

    public List<CloudOperationNode> getOperations() {
        return operations;
    }

    public List<CloudOperationNode> findOperations(String name) {
        List<CloudOperationNode> found = new ArrayList<CloudOperationNode>();
        for (CloudOperationNode operation : operations) {
            if (operation.getName().equals(name)) {
                found.add(operation);
            }
        }
        return found;
    }

    public void addOperation(CloudOperationNode operation) {
        if (!operations.contains(operation)) {
            operations.add(operation);
        }
    }

    public void addDataObject(CloudDataObjectNode dataObject) {
        if (!dataObjects.contains(dataObject)) {
            dataObjects.add(dataObject);
        }
    }

    public void addDataObjectReference(CloudDataObjectReference reference) {
        if (!dataObjectReferences.contains(reference)) {
            dataObjectReferences.add(reference);
        }
    }

    public List<CloudDataObjectReference> getDataObjectReferences() {
        return dataObjectReferences;
    }
}
