/* Stand-in for the host adapter framework's artifact generator contract. */
package oracle.tip.tools.ide.adapters.cloud.api.generation;

public interface ArtifactGenerator {
    String generate(RuntimeGenerationContext context);
}
