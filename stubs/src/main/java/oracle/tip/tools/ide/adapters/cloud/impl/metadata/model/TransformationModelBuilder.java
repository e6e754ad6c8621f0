/* Stand-in for the host adapter framework's model builder: it holds the operation mappings. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.ArrayList;
import java.util.List;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;

public class TransformationModelBuilder {
    private final List<OperationMapping> operationMappings = new ArrayList<OperationMapping>();

    public void addOperationMapping(OperationMapping mapping) {
        operationMappings.add(mapping);
    }

    public TransformationModel build() {
        return new TransformationModel(operationMappings);
    }
}
