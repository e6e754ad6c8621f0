package oracle.cloud.adapter.jms.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import javax.naming.Context;
import javax.naming.InitialContext;

import oracle.cloud.adapter.jms.plugin.JmsCloudConnection;
import oracle.cloud.adapter.jms.plugin.JmsMetadataBrowser;
import oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser.JMSDestCloudObject;
import oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser.wls.WLSDestinationType;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.connection.AbstractCloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * Helpers shared by the wizard pages, the connection and the adapter: server access, the stored
 * destination map, page field edits and the transfer of the wizard values to the model.
 */
public class JmsAdapterUtil {

	/**
	 * Operation property names paired with the context keys they are saved from, the reverse of
	 * JmsUIBinding.initializeFromEditContext. TimeToLive is handled apart, since it changes unit.
	 */
	private static final String[][] OPERATION_PROPERTIES = {
			{ JmsAdapterConstants.DESTINATION_NAME, JmsUIConstants.DESTINATION_NAME_FIELD },
			{ JmsAdapterConstants.PRIORITY, JmsUIConstants.PRIORITY_FIELD },
			{ JmsAdapterConstants.DELIVERY_MODE, JmsUIConstants.JMS_DELIVERY_MODE_FIELD },
			{ JmsAdapterConstants.UNIT_OF_ORDER, JmsUIConstants.UNIT_OF_ORDER_FIELD },
			{ JmsAdapterConstants.DURABLE_SUBSCRIBER, JmsUIConstants.SUBSCRIBER_FIELD },
			{ JmsAdapterConstants.REQUEST_ELEMENT_NAME, JmsUIConstants.REQUEST_ELEMENT_NAME_FIELD },
			{ JmsUIConstants.JMS_PROVIDERS_FIELD, JmsUIConstants.JMS_PROVIDERS_FIELD },
			{ JmsAdapterConstants.RECEIVER_THREADS, JmsAdapterConstants.RECEIVER_THREADS },
			{ JmsAdapterConstants.USE_LOCAL_WORK_MANAGER, JmsAdapterConstants.USE_LOCAL_WORK_MANAGER },
			{ JmsAdapterConstants.MESSAGE_SELECTOR, JmsUIConstants.MESSAGE_SELECTOR_FIELD },
			{ JmsAdapterConstants.PAYLOAD_TYPE, JmsUIConstants.JMS_MESSAGE_TYPE_FIELD } };

	/** Connection property names paired with the context keys they are saved from. */
	private static final String[][] CONNECTION_PROPERTIES = {
			{ JmsAdapterConstants.CONNECTION_FACTORY_LOCATION, JmsUIConstants.RUNTIME_NAME_FIELD },
			{ JmsAdapterConstants.FACTORY_PROPERTIES, JmsAdapterConstants.FACTORY_PROPERTIES },
			{ JmsAdapterConstants.ICS_FACTORY_PROPERTIES, JmsAdapterConstants.ICS_FACTORY_PROPERTIES },
			{ JmsAdapterConstants.ACKNOWLEDGE_MODE, JmsUIConstants.JMS_ACK_MODES_FIELD } };

	/**
	 * Opens and closes a JNDI context on t3://host:port with the given credentials. Any failure is
	 * thrown.
	 */
	public static void ping(String host, String port, String user, String password) throws Exception {
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, JmsAdapterConstants.JNDI_FACTORY);
		env.put(Context.PROVIDER_URL, "t3://" + host + ":" + port);
		env.put(Context.SECURITY_PRINCIPAL, user);
		env.put(Context.SECURITY_CREDENTIALS, password);
		new InitialContext(env).close();
	}

	/**
	 * Reads all queues, topics and connection factories through the connection stored under
	 * "adapterConnection", and stores the map in the context for the lookups below.
	 */
	public static Map<String, List<JMSDestCloudObject>> getJMSDestinations(AdapterPluginContext context)
			throws Exception {
		JmsCloudConnection connection = (JmsCloudConnection) context.getContextObject("adapterConnection");
		Map<String, List<JMSDestCloudObject>> destinations = connection.getJMSDestinations(WLSDestinationType.ALL);
		context.setContextObject(JmsAdapterConstants.JMS_ALL_DESTINATIONS, destinations);
		return destinations;
	}

	/**
	 * The stored queue ("Queue") or topic ("Topic") with this JNDI name; null when there is none or
	 * no destinations were read yet.
	 */
	public static JMSDestCloudObject getDestination(AdapterPluginContext context, String jndiName, String component) {
		Map<String, List<JMSDestCloudObject>> destinations = storedDestinations(context);
		List<JMSDestCloudObject> candidates = null;
		if (destinations != null && JmsAdapterConstants.QUEUE.equals(component)) {
			candidates = destinations.get(JmsAdapterConstants.QUEUES);
		} else if (destinations != null && JmsAdapterConstants.TOPIC.equals(component)) {
			candidates = destinations.get(JmsAdapterConstants.TOPICS);
		}
		if (candidates != null) {
			for (JMSDestCloudObject destination : candidates) {
				if (destination.getJndiName().equals(jndiName)) {
					return destination;
				}
			}
		}
		return null;
	}

	/**
	 * The stored connection factories of the JMS module that holds the queue or topic with this JNDI
	 * name. Empty when there are none.
	 */
	public static List<JMSDestCloudObject> filterJMSConectionFactories(AdapterPluginContext context, String jndiName) {
		List<JMSDestCloudObject> factories = new ArrayList<JMSDestCloudObject>();
		JMSDestCloudObject destination = getDestination(context, jndiName, JmsAdapterConstants.QUEUE);
		if (destination == null) {
			destination = getDestination(context, jndiName, JmsAdapterConstants.TOPIC);
		}
		if (destination != null) {
			for (JMSDestCloudObject factory : storedDestinations(context).get(JmsAdapterConstants.CONNECTIONFACTORIES)) {
				if (destination.getModule().equals(factory.getModule())) {
					factories.add(factory);
				}
			}
		}
		return factories;
	}

	/**
	 * The target URL of the destination stored under "DestinationName": a topic when isTopic is
	 * "true", a queue otherwise.
	 */
	public static String getDestinationTargetUrl(AdapterPluginContext context, CloudConnection connection,
			String protocol, String isTopic) throws Exception {
		String destinationName = (String) context.getContextObject(JmsAdapterConstants.DESTINATION_NAME);
		WLSDestinationType type = JmsAdapterConstants.TRUE.equals(isTopic) ? WLSDestinationType.TOPIC
				: WLSDestinationType.QUEUE;
		return ((JmsCloudConnection) connection).getJMSDestinationTargetUrl(protocol, destinationName, type);
	}

	/**
	 * Merges two lists of key=value entries joined by ";": the first's entries, then each entry of
	 * the second whose key the first lacks.
	 */
	public static String getUpdatedFactoryProperties(String factoryProperties, String icsFactoryProperties) {
		if (icsFactoryProperties == null || "".equals(icsFactoryProperties)) {
			return factoryProperties;
		}
		Set<String> keys = new HashSet<String>();
		for (String entry : factoryProperties.split(";")) {
			keys.add(entry.split("=", 2)[0]);
		}
		StringBuilder merged = new StringBuilder(factoryProperties);
		for (String entry : icsFactoryProperties.split(";")) {
			if (!"".equals(entry) && !keys.contains(entry.split("=", 2)[0])) {
				merged.append(';').append(entry);
			}
		}
		return merged.toString();
	}

	public static void createOrUpdateField(LinkedList<EditField> fields, String fieldName, String label,
			String desc, boolean required, boolean disabled, UIObject uiObj, EditField.LabelFieldLayout layout) {
		replaceOrAppend(fields,
				UIFactory.createEditField(fieldName, label, desc, required, disabled, uiObj, layout));
	}

	public static void createOrUpdateField(LinkedList<EditField> fields, String fieldName, String label,
			String desc, boolean required, boolean disabled, UIObject uiObj, EditField.LabelFieldLayout layout,
			String help, int index, EditField.LabelFieldAlignment alignment) {
		replaceOrAppend(fields, UIFactory.createEditField(fieldName, label, desc, required, disabled, uiObj, layout,
				help, index, alignment));
	}

	public static void insertOrUpdateFieldAfterAnotherField(LinkedList<EditField> fields, String afterFieldName,
			String fieldName, String label, String desc, boolean required, UIObject uiObj,
			EditField.LabelFieldLayout layout, int index) {
		insertOrReplace(fields, afterFieldName,
				UIFactory.createEditField(fieldName, label, desc, required, false, uiObj, layout));
	}

	public static void insertOrUpdateFieldAfterAnotherField(LinkedList<EditField> fields, String afterFieldName,
			String fieldName, String label, String desc, boolean required, UIObject uiObj,
			EditField.LabelFieldLayout layout, String help, int index) {
		insertOrReplace(fields, afterFieldName,
				UIFactory.createEditField(fieldName, label, desc, required, false, uiObj, layout, help, index, null));
	}

	public static void removeField(LinkedList<EditField> fields, String fieldName) {
		fields.removeIf(field -> fieldName.equals(field.getName()));
	}

	/** A new durable subscription name on each call. */
	public static String generateUniqueConsumer() {
		return "JmsSubscriber_" + UUID.randomUUID().toString().replace("-", "");
	}

	/**
	 * Saves the wizard values held in the context into the first operation mapping (added for the
	 * browser's operation when there is none) and into the connection's properties, under the names
	 * that JmsUIBinding.initializeFromEditContext reads back. A null value removes an operation
	 * property and leaves a connection property as it is.
	 */
	public static void setOperationMappingsForGenerator(TransformationModelBuilder modelBuilder,
			AbstractCloudConnection connection, AdapterPluginContext context) {
		List<OperationMapping> mappings = modelBuilder.build().getOperationMappings();
		OperationMapping mapping;
		if (mappings.isEmpty()) {
			JmsMetadataBrowser browser = (JmsMetadataBrowser) CloudAdapterUtils.getMetadataBrowser(context);
			mapping = new OperationMapping(browser.getOperationNode());
			modelBuilder.addOperationMapping(mapping);
		} else {
			mapping = mappings.get(0);
		}
		Properties operationProperties = mapping.getOperationProperties();
		copy(context, OPERATION_PROPERTIES, operationProperties, false);
		// Edited in seconds, stored in milliseconds.
		String ttl = (String) context.getContextObject(JmsUIConstants.TTL_FIELD);
		put(operationProperties, JmsAdapterConstants.TIME_TO_LIVE,
				(ttl != null && !"".equals(ttl)) ? Long.toString(Long.parseLong(ttl) * 1000) : ttl);

		Properties connectionProperties = connection.getConnectionProperties();
		copy(context, CONNECTION_PROPERTIES, connectionProperties, true);
		connectionProperties.setProperty(JmsAdapterConstants.IS_TOPIC,
				JmsAdapterConstants.TOPIC.equals(context.getContextObject(JmsUIConstants.JMS_COMPONENT_FIELD)) ? "true"
						: "false");
	}

	/** The map that getJMSDestinations stored, or null. */
	@SuppressWarnings("unchecked")
	private static Map<String, List<JMSDestCloudObject>> storedDestinations(AdapterPluginContext context) {
		return (Map<String, List<JMSDestCloudObject>>) context.getContextObject(JmsAdapterConstants.JMS_ALL_DESTINATIONS);
	}

	/** A null context value removes the property, or leaves it as it is when keepOnNull. */
	private static void copy(AdapterPluginContext context, String[][] names, Properties properties,
			boolean keepOnNull) {
		for (String[] name : names) {
			String value = (String) context.getContextObject(name[1]);
			if (value != null || !keepOnNull) {
				put(properties, name[0], value);
			}
		}
	}

	private static void put(Properties properties, String name, String value) {
		if (value == null) {
			properties.remove(name);
		} else {
			properties.setProperty(name, value);
		}
	}

	private static void replaceOrAppend(LinkedList<EditField> fields, EditField field) {
		int index = indexOf(fields, field.getName());
		if (index >= 0) {
			fields.set(index, field);
		} else {
			fields.add(field);
		}
	}

	private static void insertOrReplace(LinkedList<EditField> fields, String afterFieldName, EditField field) {
		int after = indexOf(fields, afterFieldName);
		if (after >= 0 && indexOf(fields, field.getName()) < 0) {
			fields.add(after + 1, field);
		} else {
			replaceOrAppend(fields, field);
		}
	}

	private static int indexOf(LinkedList<EditField> fields, String fieldName) {
		for (int i = 0; i < fields.size(); i++) {
			if (fields.get(i).getName().equals(fieldName)) {
				return i;
			}
		}
		return -1;
	}
}
