/* Stand-in for the host adapter framework's metadata parser contract. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

public interface MetadataParser {
}
