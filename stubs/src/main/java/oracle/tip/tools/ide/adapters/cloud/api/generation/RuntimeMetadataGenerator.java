/* Stand-in for the host adapter framework's runtime generation contract. */
package oracle.tip.tools.ide.adapters.cloud.api.generation;

import java.util.List;

public interface RuntimeMetadataGenerator {
    /** The host's call: the text of each generated artifact. */
    List<String> generateMetadata();
}
