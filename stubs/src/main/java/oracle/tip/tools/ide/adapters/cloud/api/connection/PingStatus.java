/* Stand-in for the host adapter framework's test connection result. */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

public class PingStatus {
    private final boolean success;
    private final Throwable cause;

    public PingStatus(boolean success) {
        this.success = success;
        this.cause = null;
    }

    public PingStatus(Throwable cause) {
        this.success = false;
        this.cause = cause;
    }

    public boolean isSuccess() {
        return success;
    }

    public Throwable getCause() {
        return cause;
    }
}
