/* Stand-in for the JMS client library's destination type contract. */
package oracle.tip.tools.adapters.cloud.jms.bean;

public interface DestinationType {
}
