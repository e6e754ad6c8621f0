/* Stand-in for the host adapter framework's wizard exception. */
package oracle.tip.tools.adapters.cloud.api;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.ErrorDetail;

public class CloudAdapterException extends Exception {
    private static final long serialVersionUID = 1L;

    public CloudAdapterException(String message) {
        super(message);
    }

    public CloudAdapterException(Throwable cause) {
        super(cause);
    }

    public CloudAdapterException(ErrorDetail errorDetail) {
        super(errorDetail.getMessage(), errorDetail.getCause());
    }
}
