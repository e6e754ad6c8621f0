/* Stand-in for the host adapter framework's error detail: a message, a code and a cause. */
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

public class ErrorDetail {
    private final String message;
    private final Throwable cause;

    public ErrorDetail(String message, String code, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getCause() {
        return cause;
    }
}
