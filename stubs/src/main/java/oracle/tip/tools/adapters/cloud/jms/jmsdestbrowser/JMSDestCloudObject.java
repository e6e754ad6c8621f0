/* Stand-in for the JMS client library's flat destination entry, as the adapter lists it. */
package oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser;

public class JMSDestCloudObject {
    private final String name;
    private final String jndiName;
    private final String module;
    private String type;
    private boolean distributed;
    private int redeliveryLimit;

    public JMSDestCloudObject(String name, String jndiName, String module) {
        this(name, jndiName, module, null);
    }

    public JMSDestCloudObject(String name, String jndiName, String module, String type) {
        this.name = name;
        this.jndiName = jndiName;
        this.module = module;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getJndiName() {
        return jndiName;
    }

    public String getModule() {
        return module;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isDistributed() {
        return distributed;
    }

    public void setDistributed(boolean distributed) {
        this.distributed = distributed;
    }

    public int getRedeliveryLimit() {
        return redeliveryLimit;
    }

    public void setRedeliveryLimit(int redeliveryLimit) {
        this.redeliveryLimit = redeliveryLimit;
    }
}
