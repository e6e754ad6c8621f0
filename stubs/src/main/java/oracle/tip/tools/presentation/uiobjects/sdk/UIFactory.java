/*
 * Stand-in for the host's UI field kit factory. The fields are plain data: layout, alignment,
 * sizes, read-only and required flags are the host's rendering and are not kept.
 */
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class UIFactory {

    public static TextBoxObject createTextBox(String value, int size, String blurText) {
        return new TextBoxObject(value);
    }

    public static TextAreaObject createTextArea(String value, int columns, int rows, boolean readOnly) {
        return new TextAreaObject(value);
    }

    public static TextAreaObject createTextArea(String value, int columns, int rows, boolean readOnly, String blurText) {
        return new TextAreaObject(value);
    }

    public static UIObject createSelectObject(String[] labels, String[] values, String selectedValue, int style,
                                              boolean fireChange) {
        return new SelectObject(values, selectedValue);
    }

    public static ISeparatorObject createSeparatorObject() {
        return new ISeparatorObject() { };
    }

    public static UIObject createFileBrowser(byte[] content, int size, boolean showContent, int rows, int columns,
                                             boolean upload, boolean fireChange) {
        return new FileBrowserObject(content);
    }

    public static EditField createEditField(String name, String label, String description, UIObject object) {
        return new EditField(name, label, description, object);
    }

    public static EditField createEditField(String name, String label, String description, boolean required,
                                            boolean disabled, UIObject object, EditField.LabelFieldLayout layout) {
        return new EditField(name, label, description, object);
    }

    public static EditField createEditField(String name, String label, String description, boolean required,
                                            boolean disabled, UIObject object, EditField.LabelFieldLayout layout,
                                            String help, EditField.LabelFieldAlignment alignment) {
        return new EditField(name, label, description, object);
    }

    public static EditField createEditField(String name, String label, String description, boolean required,
                                            boolean disabled, UIObject object, EditField.LabelFieldLayout layout,
                                            String help, int index, EditField.LabelFieldAlignment alignment) {
        return new EditField(name, label, description, object);
    }

    /** A text, the selected value, or an uploaded file's content as text; null for a missing field. */
    public static String getStringValue(Map<String, UIObject> objects, String name) {
        UIObject object = objects.get(name);
        if (object instanceof TextBoxObject) {
            return ((TextBoxObject) object).getValue();
        } else if (object instanceof TextAreaObject) {
            return ((TextAreaObject) object).getValue();
        } else if (object instanceof SelectObject) {
            return ((SelectObject) object).getSelectedValue();
        } else if (object instanceof FileBrowserObject) {
            byte[] content = ((FileBrowserObject) object).getValue();
            return content == null ? null : new String(content, StandardCharsets.UTF_8);
        }
        return null;
    }
}
