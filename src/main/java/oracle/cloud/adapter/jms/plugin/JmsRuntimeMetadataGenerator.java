/*
 * Supplies runtime generation settings for the JMS adapter: initializeContext puts fixed values
 * into the generation context, and addArtifactGenerators registers a WSDL generator and then a CAC
 * file generator. The connection-factory location and the three class names are written here as
 * literals that match CONNECTION_FACTORY_DEFAULT_LOCATION, CONNECTION_FACTORY_CLASS,
 * ACTIVATION_SPEC_CLASS and INTERACTION_SPEC_CLASS in JmsAdapterConstants, so a change to one must
 * be copied to the other.
 */
package oracle.cloud.adapter.jms.plugin;

import java.util.List;

import oracle.tip.tools.ide.adapters.cloud.api.generation.ArtifactGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeGenerationContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.generation.AbstractRuntimeMetadataGenerator;
import oracle.tip.tools.ide.adapters.cloud.impl.generation.jca.CACFileGenerator;
import oracle.tip.tools.ide.adapters.cloud.impl.generation.wsdl.WSDLGenerator;

public class JmsRuntimeMetadataGenerator extends AbstractRuntimeMetadataGenerator {

    public JmsRuntimeMetadataGenerator(AdapterPluginContext context) {
        super(context);
    }

    @Override
    protected void initializeContext(RuntimeGenerationContext context) {
                
        context.setContextObject("connectionFactoryLocation", "ics/jms");
        context.setContextObject("runtimeConnectionFactory", 
          "oracle.tip.adapter.jms.JmsManagedConnectionFactory");
        context.setContextObject("activationSpecClass", 
          "oracle.tip.adapter.jms.inbound.JmsConsumeActivationSpec");
        context.setContextObject("interactionSpecClass",
          "oracle.tip.adapter.jms.outbound.JmsProduceInteractionSpec");
        // Both flags are stored as the string "true", not as Boolean values.
        context.setContextObject( "defaultTypeMappings", "true" );
        context.setContextObject( "generateInboundCredentials", "true" );

    }

    @Override
    protected void addArtifactGenerators(List<ArtifactGenerator> generators) {
        
        WSDLGenerator wsdlGenerator = new WSDLGenerator();        
        CACFileGenerator cacGenerator = new CACFileGenerator();
        
        // Generators are appended in this order, WSDL before CAC, to the list the caller passes
        // in.
        generators.add(wsdlGenerator);
        generators.add(cacGenerator);
        
    }
}
