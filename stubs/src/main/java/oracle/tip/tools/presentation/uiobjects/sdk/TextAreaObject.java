/* Stand-in for the host's UI field kit: a text area. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public class TextAreaObject implements UIObject {
    private final String value;

    TextAreaObject(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
