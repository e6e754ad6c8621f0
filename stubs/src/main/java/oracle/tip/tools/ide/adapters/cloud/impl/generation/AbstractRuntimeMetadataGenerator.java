/*
 * Stand-in for the host adapter framework's base runtime generator: the host's one call makes a
 * fresh generation context, lets the plug-in fill it and name its generators, and runs each.
 */
package oracle.tip.tools.ide.adapters.cloud.impl.generation;

import java.util.ArrayList;
import java.util.List;

import oracle.tip.tools.ide.adapters.cloud.api.generation.ArtifactGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeGenerationContext;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeMetadataGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public abstract class AbstractRuntimeMetadataGenerator implements RuntimeMetadataGenerator {
    private final AdapterPluginContext pluginContext;

    protected AbstractRuntimeMetadataGenerator(AdapterPluginContext pluginContext) {
        this.pluginContext = pluginContext;
    }

    protected abstract void initializeContext(RuntimeGenerationContext context);

    protected abstract void addArtifactGenerators(List<ArtifactGenerator> generators);

    @Override
    public List<String> generateMetadata() {
        RuntimeGenerationContext context = new RuntimeGenerationContext(pluginContext);
        initializeContext(context);
        List<ArtifactGenerator> generators = new ArrayList<ArtifactGenerator>();
        addArtifactGenerators(generators);
        List<String> artifacts = new ArrayList<String>();
        for (ArtifactGenerator generator : generators) {
            artifacts.add(generator.generate(context));
        }
        return artifacts;
    }
}
