/*
 * Holds the adapter's shared string constants: context and property keys, the two operation names,
 * default JNDI locations, runtime class names and a connection-failure message. As interface
 * fields they are implicitly public, static and final. JmsMetadataBrowser uses PRODUCE and CONSUME
 * as operation names, and uses OPAQUE_SCHEMA as the mapping property it sets to "true" or "false".
 * Several values repeat literals written elsewhere, so renaming one means updating those copies as
 * well.
 */
package oracle.cloud.adapter.jms.util;

public interface JmsAdapterConstants {
	/**
	 * Same literal that JmsRuntimeMetadataGenerator stores as "connectionFactoryLocation".
	 */
	String CONNECTION_FACTORY_DEFAULT_LOCATION= "ics/jms";
	String CONNECTION_FACTORY_DEFAULT_JNDI = "weblogic.jms.ConnectionFactory";
	String JNDI_FACTORY = "weblogic.jndi.WLInitialContextFactory";
	/**
	 * getOperationNode picks CONSUME when the inbound flag is true and PRODUCE otherwise; the
	 * model finds or creates operations by these exact names.
	 */
	String CONSUME = "Consume_Message";
	String PRODUCE = "Produce_Message";	
	String IS_TOPIC = "IsTopic";
	String JCA_CONNECTION_FACTORY = "jcaConnectionFactory";
	String CONNECTION_FACTORY_CLASS = "oracle.tip.adapter.jms.JmsManagedConnectionFactory";
	/**
	 * Separate default locations for queues and topics, distinct from
	 * CONNECTION_FACTORY_DEFAULT_LOCATION.
	 */
	String CONNECTION_FACTORY_DEFAULT_LOCATION_QUEUE = "eis/wls/Queue";
	String CONNECTION_FACTORY_DEFAULT_LOCATION_TOPIC = "eis/wls/Topic";
	String ACTIVATION_SPEC_CLASS = "oracle.tip.adapter.jms.inbound.JmsConsumeActivationSpec";
	String INTERACTION_SPEC_CLASS = "oracle.tip.adapter.jms.outbound.JmsProduceInteractionSpec";
	String PAYLOAD_TYPE = "PayloadType";
	String CONNECTION_FACTORY_LOCATION = "ConnectionFactoryLocation";
	String FACTORY_PROPERTIES = "FactoryProperties";
	String ICS_FACTORY_PROPERTIES = "IcsFactoryProperties";
	String ACKNOWLEDGE_MODE = "AcknowledgeMode";
	String IS_TRANSACTED = "IsTransacted";
	String JMS_END_POINT = "Jms Endpoint";
	String QUEUE = "Queue";
	String TOPIC = "Topic";
	String CONNECTIONFACTORY = "ConnectionFactory";
	String TRUE = "true";
	String HOST_URL = "Host";

	String HOST_PORT = "Port";
	String UNIT_OF_ORDER = "UnitOfOrder";
	String MESSAGE_SELECTOR = "MessageSelector";
	String DURABLE_SUBSCRIBER = "DurableSubscriber";	
	String TIME_TO_LIVE = "TimeToLive";
	String DELIVERY_MODE = "DeliveryMode";
	String DESTINATION_NAME = "DestinationName";
	String PRIORITY = "Priority";
	String REQUEST_ELEMENT_NAME = "RequestElementName";
	String REQUEST_ELEMENT_NS = "RequestElementNS";
	String UNWRAP_ROOT_ELEMENT = "UnwrapRootElement";
	String WRAP_ROOT_ELEMENT = "WrapRootElement";
	String USEMESSAGE_LISTENER = "UseMessageListener";
	/**
	 * Property key whose value is the string "true" when no request element is chosen and "false"
	 * when one is.
	 */
	String OPAQUE_SCHEMA = "OpaqueSchema";
	String IS_OPAQUE = "isOpaque";
	String JMS_ALL_DESTINATIONS = "jmsAllDestinations";
	String RECEIVER_THREADS = "ReceiverThreads";
	String USE_LOCAL_WORK_MANAGER = "UseLocalWorkManager";
	String QUEUES = "Queues";
	String TOPICS = "Topics";
	String CONNECTIONFACTORIES = "ConnectionFactories";
	/**
	 * A complete message text, unlike the keys around it.
	 */
	String CONNECTION_ERROR = "Test connection failed. Please ensure you are providing correct Weblogic JMS Admin host and port.";

}
