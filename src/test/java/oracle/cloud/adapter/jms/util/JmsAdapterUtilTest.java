/*
 * Tests the JmsAdapterUtil helpers on their own, with no server. It covers merging factory
 * property strings, replacing, inserting and removing fields by name, and lookups in a context
 * that has read no destinations.
 */
package oracle.cloud.adapter.jms.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;

class JmsAdapterUtilTest {

    /**
     * Renders each field as name=label, so a check sees both the order and which call last set
     * each label.
     */
    private static List<String> labels(LinkedList<EditField> fields) {
        return fields.stream().map(f -> f.getName() + "=" + f.getLabel()).collect(Collectors.toList());
    }

    @Test
    void factoryPropertiesKeepTheirOwnKeysAndGainTheOthers() {
        String own = "a=1;b=2";
        // Keys already in the first string keep their value, so b stays 2. The other keys are
        // appended in order as c=3 and d=4, and the empty entry between them is dropped. A null or
        // empty second string leaves the first unchanged.
        assertEquals("a=1;b=2;c=3;d=4", JmsAdapterUtil.getUpdatedFactoryProperties(own, "b=9;c=3;;d=4"));
        assertEquals(own, JmsAdapterUtil.getUpdatedFactoryProperties(own, null));
        assertEquals(own, JmsAdapterUtil.getUpdatedFactoryProperties(own, ""));
    }

    @Test
    void fieldsAreReplacedInPlaceInsertedAfterTheirAnchorOrAppended() {
        LinkedList<EditField> fields = new LinkedList<EditField>();
        JmsAdapterUtil.createOrUpdateField(fields, "A", "a", null, false, false, UIFactory.createTextBox("", 1, ""), null);
        JmsAdapterUtil.createOrUpdateField(fields, "B", "b", null, false, false, UIFactory.createTextBox("", 1, ""), null);
        JmsAdapterUtil.createOrUpdateField(fields, "A", "a2", null, false, false, UIFactory.createTextBox("", 1, ""), null,
            null, -1, null);
        JmsAdapterUtil.insertOrUpdateFieldAfterAnotherField(fields, "A", "C", "c", null, false,
            UIFactory.createTextBox("", 1, ""), null, -1);
        JmsAdapterUtil.insertOrUpdateFieldAfterAnotherField(fields, "B", "C", "c2", null, false,
            UIFactory.createTextBox("", 1, ""), null, null, -1);
        JmsAdapterUtil.insertOrUpdateFieldAfterAnotherField(fields, "Missing", "D", "d", null, false,
            UIFactory.createTextBox("", 1, ""), null, -1);
        // Trace: A and B are appended, then the second A call relabels A in place. C goes right
        // after A. The second C call, anchored at B, only relabels C and leaves it where it is.
        // D's anchor is missing, so D is appended, giving A, C, B, D.
        assertEquals(List.of("A=a2", "C=c2", "B=b", "D=d"), labels(fields));

        JmsAdapterUtil.removeField(fields, "C");
        // Removing a name that is not in the list leaves the list unchanged and does not throw.
        JmsAdapterUtil.removeField(fields, "Missing");
        assertEquals(List.of("A=a2", "B=b", "D=d"), labels(fields));
    }

    @Test
    void lookupsWithoutReadDestinationsFindNothing() {
        // A fresh context with no destinations read gives null for the destination and an empty
        // list of connection factories.
        AdapterPluginContext context = new AdapterPluginContext("jms", "JmsEndpoint");
        assertNull(JmsAdapterUtil.getDestination(context, "jms/q1", "Queue"));
        assertTrue(JmsAdapterUtil.filterJMSConectionFactories(context, "jms/q1").isEmpty());
    }
}
