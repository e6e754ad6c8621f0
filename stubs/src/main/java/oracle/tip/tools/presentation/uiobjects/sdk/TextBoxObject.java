/* Stand-in for the host's UI field kit: a one-line text box. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public class TextBoxObject implements UIObject {
    private String value;

    TextBoxObject(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
