/* Stand-in for the host's UI field kit: a choice among values. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public class SelectObject implements UIObject {
    private final String[] values;
    private String selectedValue;

    SelectObject(String[] values, String selectedValue) {
        this.values = values;
        this.selectedValue = selectedValue;
    }

    public String[] getValues() {
        return values;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }
}
