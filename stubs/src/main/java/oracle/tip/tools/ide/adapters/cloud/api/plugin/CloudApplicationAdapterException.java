/* Stand-in for the host adapter framework's adapter exception. */
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

public class CloudApplicationAdapterException extends Exception {
    private static final long serialVersionUID = 1L;

    public CloudApplicationAdapterException(String message) {
        super(message);
    }
}
