/*
 * Declares the wizard's UI constants: page and help IDs, field keys, and arrays that list the
 * options for choice fields. Some field keys double as plugin-context keys read by
 * JmsMetadataBrowser: REQUEST_ELEMENT_NAME_FIELD is "elementNameRequest" and
 * REQUEST_CLOUD_DATA_OBJECT_REFERENCES is "cloudDataObjectReferenceRequest", so renaming either
 * breaks that lookup.
 */
package oracle.cloud.adapter.jms.util;

public interface JmsUIConstants {
	String JMS_WELCOME_PAGE_ID = "JmsWelcomePageId";

	String JMS_CONFIGURE_PAGE_ID = "JmsConfigurePageId";

	String JMS_SUMMARY_PAGE_ID = "JmsSummaryPageId";

	String[] JMS_PROVIDERS = { "Oracle WebLogic JMS" };
	String JMS_PROVIDERS_FIELD = "JmsProvider";
	String SELECT = "--Select--";
	String USE_DEFAULT = "Use Default";
	/**
	 * Both arrays hold the same two entries, "Queue" then "Topic".
	 */
	String[] JMS_COMPONENTS_SUPPORTED = { "Queue", "Topic" };
	String[] JMS_COMPONENTS = { "Queue", "Topic" };
	String[] CHOICE = {"Yes", "No" };
	/**
	 * Eleven entries: an empty first choice, then "0" to "9", the JMS priority range.
	 */
	String[] PRIORITY_VALUES = { "", "0", "1", "2", "3", "4", "5", "6", "7",
			"8", "9" };
	String JMS_COMPONENT_FIELD = "JmsComponent";
	String JMS_SCHEMA_CAPTION_FIELD = "SchemaCaption";
	String SCHEMA = "Schema";
	String REQUEST_CONTENT_INPUT_FIELD = "ReqContentInput";
	String REQUEST_ELEMENT_NAME_FIELD = "elementNameRequest";
	String DESTINATION_NAME_FIELD = "DestinationName";
	/**
	 * Option arrays list their choices in display order; code that maps an index to a value
	 * depends on that order.
	 */
	String[] JMS_MESSAGE_TYPE = { "TextMessage", "BytesMessage" };
	String JMS_MESSAGE_TYPE_FIELD = "MessageType";
	String[] JMS_DELIVERY_MODE = { "Persistent", "Non-Persistent" };
	String JMS_DELIVERY_MODE_FIELD = "DeliveryMode";
	String PRIORITY_FIELD = "Priority";
	String TTL_FIELD = "TimeToLive";
	String UNIT_OF_ORDER_FIELD = "UnitOfOrder";
	String MESSAGE_SELECTOR_FIELD = "MessageSelector";
	String SUBSCRIBER_CHOICE_FIELD = "SubscriberChoice";
	String SUBSCRIBER_FIELD = "Subscriber";
	String RUNTIME_NAME_FIELD = "ConnectionFactoryJNDI";
	String REQUEST_CLOUD_DATA_OBJECT_REFERENCES = "cloudDataObjectReferenceRequest";
	String ADAPTER_NAME = "JMS";
	String DESTINATION_NAME_TX = "DestinationNameTextBox";
	String CLOUD_DATA_OBJECT_REFERENCES = "cloudDataObjectReferences";
	/**
	 * These entries use the JMS Session acknowledge-mode constant names as strings.
	 */
	String[] JMS_ACK_MODES = { "AUTO_ACKNOWLEDGE", "DUPS_OK_ACKNOWLEDGE",
			"CLIENT_ACKNOWLEDGE" };
	String JMS_ACK_MODES_FIELD = "JmsAckMode";
	
	String JMS_WELCOME_PAGE_HELP_ID="JmsWelcomePageHelp";
	String JMS_CONFIGURE_PAGE_HELP_ID = "JmsConfigPageHelp";
	String JMS_SUMMARY_PAGE_HELP_ID = "JmsSummaryPageHelp";
	String UI_SUMMARY_PAGE_NEXTSTEP = "JMSNextStep";
	String JMS_CLIENT_ID  = "ClientID";
	

}
