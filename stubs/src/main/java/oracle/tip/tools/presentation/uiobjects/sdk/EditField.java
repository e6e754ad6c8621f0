/* Stand-in for the host's UI field kit: a named, labelled field on a wizard page. */
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class EditField {
    public enum LabelFieldLayout { ONE_ROW_LAYOUT, TWO_ROW_LAYOUT }

    public enum LabelFieldAlignment { RIGHT_LEFT }

    private final String name;
    private final String label;
    private final String description;
    private final UIObject object;

    EditField(String name, String label, String description, UIObject object) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.object = object;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public UIObject getObject() {
        return object;
    }

    public static Map<String, UIObject> getObjectMap(EditField[] fields) {
        Map<String, UIObject> objects = new LinkedHashMap<String, UIObject>();
        for (EditField field : fields) {
            objects.put(field.getName(), field.getObject());
        }
        return objects;
    }

    public static Map<String, EditField> getFieldMap(EditField[] fields) {
        Map<String, EditField> map = new LinkedHashMap<String, EditField>();
        for (EditField field : fields) {
            map.put(field.getName(), field);
        }
        return map;
    }
}
