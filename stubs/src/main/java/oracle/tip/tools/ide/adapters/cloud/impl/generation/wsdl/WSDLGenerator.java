/* Stand-in for the host adapter framework's WSDL generator: a WSDL naming the model's operations. */
package oracle.tip.tools.ide.adapters.cloud.impl.generation.wsdl;

import oracle.tip.tools.ide.adapters.cloud.api.generation.ArtifactGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeGenerationContext;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class WSDLGenerator implements ArtifactGenerator {

    @Override
    public String generate(RuntimeGenerationContext context) {
        AdapterPluginContext pluginContext = context.getPluginContext();
        String name = pluginContext.getReferenceBindingName();
        StringBuilder wsdl = new StringBuilder();
        wsdl.append("<definitions name=\"").append(name)
            .append("\" xmlns=\"http://schemas.xmlsoap.org/wsdl/\">\n");
        wsdl.append("  <portType name=\"").append(name).append("_ptt\">\n");
        for (CloudOperationNode operation : pluginContext.getCloudApplicationModel().getOperations()) {
            wsdl.append("    <operation name=\"").append(operation.getName()).append("\"/>\n");
        }
        wsdl.append("  </portType>\n</definitions>\n");
        return wsdl.toString();
    }
}
