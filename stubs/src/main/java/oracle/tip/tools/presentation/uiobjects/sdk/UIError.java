/* Stand-in for the host's UI field kit: an error shown against a field. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public class UIError {
    private final String fieldName;
    private final String message;

    public UIError(String fieldName, String message) {
        this.fieldName = fieldName;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
