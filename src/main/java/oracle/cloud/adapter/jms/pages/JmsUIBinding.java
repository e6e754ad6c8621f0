/*
 * Sets up the design-time wizard for the JMS adapter. The constructor runs in two steps on the
 * context the superclass creates. First, when the wizard is re-entered to edit an existing
 * endpoint, it copies the saved operation and connection properties into context keys that the
 * wizard pages read. Second, when the filter has no application instance id, it attaches a
 * JmsCloudAdapter. getEditPages then builds the welcome, configure and summary pages, all working
 * on that same context object.
 */
package oracle.cloud.adapter.jms.pages;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import oracle.cloud.adapter.jms.l10n.JmsCloudText;
import oracle.cloud.adapter.jms.plugin.JmsCloudAdapter;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterUIBinding;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.ide.adapters.cloud.impl.plugin.AbstractCloudApplicationAdapter;

/**
 * This class implements the ICloudAdapterUIBinding and provides the Design Time entry point of the
 * adapter
 */
public class JmsUIBinding extends AbstractCloudAdapterUIBinding {
    /**
     * Field initializers run right after super(...) returns, so this reads the context the
     * superclass constructor set; an absent "UIIsInbound" flag counts as false.
     */
    private boolean inbound = context.getContextObject("UIIsInbound") != null ? ((Boolean) context.getContextObject("UIIsInbound")).booleanValue() : false;

    public JmsUIBinding(CloudAdapterFilter filter, Locale locale, String alias) throws CloudAdapterException {
        super(filter, locale, alias);
        // Only a Boolean true "UIReEntrantMode" triggers seeding from the saved model; a null or
        // false value starts a fresh wizard.
        Object editMode = context.getContextObject("UIReEntrantMode");
        if(editMode != null && ((Boolean)editMode).booleanValue()){
            initializeFromEditContext();
        }
        try {
            // The application adapter is attached only when no application instance id is set;
            // otherwise nothing is created here.
            if (filter.getApplicationInstanceId() == null) {
                AbstractCloudApplicationAdapter jmsApplicationAdapter = new JmsCloudAdapter(context);
                context.setContextObject("applicationAdapter", jmsApplicationAdapter);
                super.useApplicationAdapterToInitialise(jmsApplicationAdapter);
            }
            
        } catch (Exception e) {
            // Every exception, including a CloudAdapterException, is rethrown as a new
            // CloudAdapterException carrying only the message; the original cause is not attached.
            throw new CloudAdapterException(e.getMessage());
        }
    }
	
	/**
	 * Prefetch information to populate in edit mode
	 * @throws CloudAdapterException 
	 */
	private void initializeFromEditContext() throws CloudAdapterException {

		// Edit mode requires the "_ui_ModelBuilder" context object; if it is absent, the build
		// call on the next line throws a NullPointerException.
		TransformationModelBuilder tbuilder = (TransformationModelBuilder) context.getContextObject("_ui_ModelBuilder"); 

		// Only the first operation mapping is read; an empty mapping list throws
		// IndexOutOfBoundsException.
		OperationMapping omapping = tbuilder.build().getOperationMappings().get(0);

		Properties props = omapping.getOperationProperties();
		String destinationName = props.getProperty("DestinationName");
		context.setContextObject("DestinationName", destinationName);
		String priority = props.getProperty("Priority");
		context.setContextObject("Priority", priority);
		String ttl = props.getProperty("TimeToLive");
		// The saved value is in milliseconds and the page shows seconds, so "60000" becomes "60"
		// and "1500" becomes "1" (integer division). Null or empty values pass through unchanged,
		// and a non-numeric value throws NumberFormatException.
		context.setContextObject("TimeToLive", (null != ttl && !"".equals(ttl)) ? Integer.toString(Integer.parseInt(ttl)/1000) : ttl );
		String deliveryMode = props.getProperty("DeliveryMode");
		context.setContextObject("DeliveryMode", deliveryMode);
		String unitOfOrder = props.getProperty("UnitOfOrder");

		context.setContextObject("UnitOfOrder", unitOfOrder);
		String durableSubscriber = props.getProperty("DurableSubscriber");
		// The DurableSubscriber property is stored under the key "Subscriber".
		context.setContextObject("Subscriber", durableSubscriber);
		String reqElementName = props.getProperty("RequestElementName");
		context.setContextObject("elementNameRequest", reqElementName);

		String jmsProvider = props.getProperty("JmsProvider");
		context.setContextObject("JmsProvider", jmsProvider);

		String receiverThreads = props.getProperty("ReceiverThreads");
		context.setContextObject("ReceiverThreads", receiverThreads);

		String useLocalWorker = props.getProperty("UseLocalWorkManager");
		context.setContextObject("UseLocalWorkManager", useLocalWorker);


		// Data-object references are indexed by name, so when two share a name the later one wins.
		List<CloudDataObjectReference> dataObjectReferences = context.getCloudApplicationModel().getDataObjectReferences();
		Map<String, CloudDataObjectReference> map = new HashMap<String, CloudDataObjectReference>();
		for(CloudDataObjectReference o : dataObjectReferences){
			map.put(o.getName(), o);
		}
		context.setContextObject("cloudDataObjectReferenceRequest", map);


		// Connection properties must be present in edit mode; a null here fails with a
		// NullPointerException on the next line.
		Properties connectionProps = (Properties) context.getContextObject("connectionProperties");
		String connFactoryJndi = (String) connectionProps.get("ConnectionFactoryLocation");
		context.setContextObject("ConnectionFactoryJNDI", connFactoryJndi);
		String factoryProperties = (String) connectionProps.get("FactoryProperties");
		context.setContextObject("FactoryProperties", factoryProperties);
		String icsFactoryProperties = (String) connectionProps.get("IcsFactoryProperties");
		context.setContextObject("IcsFactoryProperties", icsFactoryProperties);
		String isTopic = (String) connectionProps.get("IsTopic");

		// Only the exact string "true" selects "Topic"; null, "TRUE" or any other value gives
		// "Queue".
		context.setContextObject("JmsComponent", "true".equals(isTopic) ? "Topic" : "Queue");
		String ackMode = (String) connectionProps.get("AcknowledgeMode");

		context.setContextObject("JmsAckMode", ackMode);

		String messageSelector = props.getProperty("MessageSelector");
		context.setContextObject("MessageSelector", messageSelector);

		String payloadType = props.getProperty("PayloadType");
		// The PayloadType property is stored under the context key "MessageType".
		context.setContextObject("MessageType", payloadType);
	}

    @Override
    public AdapterPluginContext getAdapterConfiguration() {
        // Returns the same context object that every page reads and writes.
        return context;
    }

    @Override
    public LinkedHashMap<String, ICloudAdapterPage> getEditPages(Object wizardPages) {
        // A LinkedHashMap keeps insertion order, so the pages appear as welcome, configure,
        // summary; each call builds new page objects over the shared context.
        LinkedHashMap<String, ICloudAdapterPage> editPages = new LinkedHashMap<String, ICloudAdapterPage>();
        editPages.put("JmsWelcomePageId", new JmsWelcomePage(context));
        editPages.put("JmsConfigurePageId", new JmsConfigPage(context));
        editPages.put("JmsSummaryPageId", new JmsSummaryPage(context));
        return editPages;
    }

    @Override
    public String getWizardTitle() {
        return JmsCloudText.getString(CloudAdapterUtils.getLocale(this.context), "wizard.title.text");
    }
}
