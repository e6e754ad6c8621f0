/* Stand-in for the JMS client library's destination filter: queues, topics or both. */
package oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser.wls;

import oracle.tip.tools.adapters.cloud.jms.bean.DestinationType;

public enum WLSDestinationType implements DestinationType {
    QUEUE, TOPIC, ALL
}
