/* Stand-in for the JMS client library's module entry: a JMS module and the objects it holds. */
package oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser;

import java.util.ArrayList;
import java.util.List;

public class JMSParentObject {
    private final String name;
    private final List<JMSDestObject> children = new ArrayList<JMSDestObject>();

    public JMSParentObject(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<JMSDestObject> getChildren() {
        return children;
    }
}
