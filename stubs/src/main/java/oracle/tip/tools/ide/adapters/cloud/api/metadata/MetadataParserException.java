/* Stand-in for the host adapter framework's metadata parsing failure. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

public class MetadataParserException extends Exception {
    private static final long serialVersionUID = 1L;

    public MetadataParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
