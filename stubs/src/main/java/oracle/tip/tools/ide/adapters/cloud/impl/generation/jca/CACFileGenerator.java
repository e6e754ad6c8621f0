/*
 * Stand-in for the host adapter framework's JCA file generator: the connection factory location
 * and classes from the generation context, with the first mapping's operation properties.
 */
package oracle.tip.tools.ide.adapters.cloud.impl.generation.jca;

import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import oracle.tip.tools.ide.adapters.cloud.api.generation.ArtifactGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeGenerationContext;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;

public class CACFileGenerator implements ArtifactGenerator {

    @Override
    public String generate(RuntimeGenerationContext context) {
        AdapterPluginContext pluginContext = context.getPluginContext();
        String kind = Boolean.TRUE.equals(pluginContext.getContextObject("UIIsInbound")) ? "activation" : "interaction";
        StringBuilder cac = new StringBuilder();
        cac.append("<adapter-config name=\"").append(escape(pluginContext.getReferenceBindingName())).append("\">\n");
        cac.append("  <connection-factory location=\"").append(escape(context.getContextObject("connectionFactoryLocation")))
            .append("\" factoryClass=\"").append(escape(context.getContextObject("runtimeConnectionFactory"))).append("\"/>\n");
        cac.append("  <endpoint-").append(kind).append(">\n");
        cac.append("    <").append(kind).append("-spec className=\"")
            .append(escape(context.getContextObject(kind + "SpecClass"))).append("\">\n");
        TransformationModelBuilder builder = (TransformationModelBuilder) pluginContext.getContextObject("_ui_ModelBuilder");
        List<OperationMapping> mappings = builder == null ? List.of() : builder.build().getOperationMappings();
        if (!mappings.isEmpty()) {
            Properties properties = mappings.get(0).getOperationProperties();
            for (String key : new TreeSet<String>(properties.stringPropertyNames())) {
                cac.append("      <property name=\"").append(escape(key)).append("\" value=\"")
                    .append(escape(properties.getProperty(key))).append("\"/>\n");
            }
        }
        cac.append("    </").append(kind).append("-spec>\n");
        cac.append("  </endpoint-").append(kind).append(">\n</adapter-config>\n");
        return cac.toString();
    }

    private static String escape(Object value) {
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
