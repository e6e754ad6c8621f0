/*
 * Builds and maintains the JMS configuration wizard page, using the adapter plugin context as its
 * only store of values. The constructor registers a produce or consume operation according to the
 * inbound flag. getPageEditFields reads saved context values to build the fields in a fixed order:
 * destination, connection factory and message type, then either the outbound delivery, priority
 * and time-to-live fields or the inbound subscriber and selector fields, and finally the schema
 * fields. getUpdatedEditPages reacts to one changed field by adding, replacing or removing the
 * fields that depend on it. validatePage checks the destination and time-to-live values.
 * updateBackEndModel writes the values back into the context, mostly under the field names, and
 * then pushes operation mappings into the model.
 */
package oracle.cloud.adapter.jms.pages;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cloud.adapter.jms.l10n.JmsCloudText;
import oracle.cloud.adapter.jms.plugin.JmsMetadataBrowser;
import oracle.cloud.adapter.jms.util.JmsAdapterUtil;
import oracle.cloud.adapter.jms.util.JmsUIConstants;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser.JMSDestCloudObject;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.connection.AbstractCloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParserException;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.ErrorDetail;
import oracle.tip.tools.ide.adapters.cloud.impl.generation.wsdl.SchemaUtil;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.ide.adapters.cloud.impl.util.rest.RESTHelper;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.FileBrowserObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * Keeps no field values of its own: every default is read from adapterPluginContext and every
 * result is written back to it, so a page rebuilt over the same context shows the last saved
 * choices.
 */
public class JmsConfigPage implements ICloudAdapterPage {

    protected AdapterPluginContext adapterPluginContext;
    /**
     * Assigned by messageType and deliveryMode; getPageEditFields and validatePage declare a local
     * variable of the same name and use that instead.
     */
    Locale locale = null;

    /**
     * Adds exactly one operation to the cloud application model each time an instance is built:
     * Consume_Message for inbound, otherwise Produce_Message.
     */
    public JmsConfigPage(AdapterPluginContext adapterPluginContext) {
        this.adapterPluginContext = adapterPluginContext;
        CloudMetadataBrowser browser =
            CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
        //addOperations
        CloudOperationNode operationNode = null;
        // Boolean.TRUE.equals treats a missing or non-Boolean flag as outbound, so a context
        // without UIIsInbound gets the produce operation.
        boolean isInbound = Boolean.TRUE.equals(adapterPluginContext.getContextObject("UIIsInbound"));
        if(!isInbound){
            operationNode= browser.getOperation("Produce_Message");
        }else{
            operationNode= browser.getOperation("Consume_Message");
        }
        adapterPluginContext.getCloudApplicationModel().addOperation(operationNode);

    }

    @Override
    public String getHelpId() {

        return "JmsConfigPageHelp";
    }

    /**
     * The same id is the key under which validatePage files this page's errors.
     */
    @Override
    public String getPageId() {

        return "JmsConfigurePageId";
    }

    @Override
    public String getPageName() {

        return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                      "config.page.name");
    }

    @Override
    public String getPageTitle() {

        return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                      "config.page.title");
    }

    @Override
    public String getWelcomeText() {
        return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                      "config.page.txt");
    }

    /**
     * Field order matters because later helpers insert fields after named anchors, such as
     * SubscriberChoice after MessageType and elementNameRequest after ReqContentInput. Any failure
     * while loading destinations is rethrown as a CloudAdapterException.
     */
    public LinkedList<EditField> getPageEditFields() throws
                                                      CloudAdapterException {

        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        // The null test comes before the cast, so a missing flag means outbound, while a value
        // that is not a Boolean would throw ClassCastException here.
        boolean inbound = adapterPluginContext.getContextObject("UIIsInbound")!=null?
        		(Boolean) adapterPluginContext.getContextObject("UIIsInbound"):false;
        String destName = null;
        LinkedList<EditField> currentPageFields = new LinkedList<EditField>();

        String component = (String)adapterPluginContext.getContextObject("JmsComponent");

        //Create Destination Selection
        String[] runtimeFields;
        String blurTxt =
            JmsCloudText.getString(locale, "destination.blur.txt");
        String label =
            JmsCloudText.getString(locale, "destination.label");
        String tip =
            JmsCloudText.getString(locale, "destination.tip");
        String help =
            JmsCloudText.getString(locale, "destination.help");
        
        
        Map<String, List<JMSDestCloudObject>> destinationsMap=null;
       
        try {
        	// Any exception from the destination lookup is wrapped with code JMS001 and its
        	// message appended after a newline, so the page cannot be built without the
        	// destination list.
        	destinationsMap = JmsAdapterUtil.getJMSDestinations(adapterPluginContext);
        } catch (Exception ex) {
            String eCode = "JMS001";
            String eMsg = "Failed to update config page : ";
            ErrorDetail err =
                new ErrorDetail(eMsg + "\n" + ex.getMessage(), eCode, ex);
            throw new CloudAdapterException(err);
        }

        List<String> list = null;
        List<JMSDestCloudObject> runtimeFieldsObjects = null;
        // Component index 0 picks the Queues list and index 1 the Topics list. If the map is null
        // or the component matches neither, no list is chosen and only the placeholder is offered.
        if(null != destinationsMap){
	        if(JmsUIConstants.JMS_COMPONENTS[0].equals(component)){
	        	runtimeFieldsObjects = destinationsMap.get("Queues");        	
	        }else if(JmsUIConstants.JMS_COMPONENTS[1].equals(component)){
	        	runtimeFieldsObjects = destinationsMap.get("Topics");        	
	        }
        }
        
        list = new ArrayList<String>();
		// The placeholder is always at index 0, so runtimeFields is never empty and
		// runtimeFields[0] below is always valid. With queues jms/A and jms/B the options become
		// "--Select--", "jms/A", "jms/B".
		list.add("--Select--");
        
        if(null != runtimeFieldsObjects){
	        for(JMSDestCloudObject jmsDestCloudObject: runtimeFieldsObjects){		
				list.add(jmsDestCloudObject.getJndiName());
			}
        }
        runtimeFields = list.toArray(new String[list.size()]);
        String value = (String)adapterPluginContext.getContextObject("DestinationName");
        // With no saved destination the placeholder is preselected, and validatePage rejects it
        // until a real destination is chosen.
        value = (value != null?value:runtimeFields[0]);
        // Kept so the connection factory list and the subscriber fields are built for the same
        // destination shown in the dropdown.
        destName = value;//used later
        UIObject jndiUIObj =
            UIFactory.createSelectObject(runtimeFields, runtimeFields, value,
                                         0, true);

        // Destination is the only field in this part of the page created as required.
        EditField jndiEditField =
            UIFactory.createEditField("DestinationName", label, tip, true,
                                      false, jndiUIObj,
                                      EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                      help,
                                      EditField.LabelFieldAlignment.RIGHT_LEFT);
        currentPageFields.add(jndiEditField);

        
        //Create Connection Factory
        updateConnectionFactory(currentPageFields, destName);

        //MessageType
        messageType(currentPageFields);

        
        
        // Outbound pages get delivery mode, priority and time-to-live; inbound pages get the
        // subscriber fields and the message selector instead.
        if(!inbound){

            //Create Delivery Mode
            deliveryMode(currentPageFields);

            //Create Priority
            blurTxt = JmsCloudText.getString(locale, "priority.blur.txt");
            label = JmsCloudText.getString(locale, "priority.label");
            tip = JmsCloudText.getString(locale, "priority.tip");
            help = JmsCloudText.getString(locale, "priority.help");
            
            
            value = (String)adapterPluginContext.getContextObject("Priority");
            // With no saved priority, the first entry of PRIORITY_VALUES is preselected.
            value = (value != null?value:JmsUIConstants.PRIORITY_VALUES[0]);
                        
            UIObject priorityUIObj =
                UIFactory.createSelectObject(JmsUIConstants.PRIORITY_VALUES, JmsUIConstants.PRIORITY_VALUES, value, 0,
                                             false);

            EditField priorityEditField =
                UIFactory.createEditField("Priority", label, tip, false, false,
                                          priorityUIObj,
                                          EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                          help,
                                          EditField.LabelFieldAlignment.RIGHT_LEFT);
            currentPageFields.add(priorityEditField);

            //Create Time to live
            blurTxt = JmsCloudText.getString(locale, "time.to.live.blur.txt");
            label = JmsCloudText.getString(locale, "time.to.live.label");
            tip = JmsCloudText.getString(locale, "time.to.live.tip");
            help = JmsCloudText.getString(locale, "time.to.live.help");
            
                        
            value = (String)adapterPluginContext.getContextObject("TimeToLive"); 
            // Time to live defaults to an empty box, which validatePage accepts; any text entered
            // must be all digits.
            value = (value != null?value:"");

            TextBoxObject ttlBox =
                UIFactory.createTextBox(value, 60, blurTxt);

            EditField ttlEditField =
                UIFactory.createEditField("TimeToLive", label, tip, false,
                                          false, ttlBox,
                                          EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                          help,
                                          EditField.LabelFieldAlignment.RIGHT_LEFT);
            currentPageFields.add(ttlEditField);
        }else{
        	component = (String)adapterPluginContext.getContextObject("JmsComponent");
        	
        	// Must run after messageType, because the subscriber choice is inserted directly after
        	// the MessageType field.
        	createSubscriberSelection(currentPageFields,destName,component);
        	
            //Create Message selector
            createMsgSelector(currentPageFields);
        }
        // Configure the ReqContent
        value = (String)adapterPluginContext.getContextObject("elementNameRequest");
        // The schema choice is always added. The file browser and the element view are added only
        // when an element name was saved, and in that order, because the element view is anchored
        // on ReqContentInput.
        configureSchemaField(currentPageFields,value);
        // An empty saved element name is treated the same as none, so the schema choice then
        // defaults to its second option.
        if (value!= null && !value.equals("")){
            configureFileBrowserField(currentPageFields);
            configureElementViewField(currentPageFields, value);
        }

        return currentPageFields;
    }

    /**
     * Create connection factory selection dropdown for the destination and add or update it on the page
     * @param pageFields
     * @param destName
     */
    private void updateConnectionFactory(LinkedList<EditField> pageFields, String destName){

        // Rebuilds the factory dropdown for a destination; it is also called when the destination
        // changes, which is why it replaces the existing field rather than appending a new one.
        String blurTxt =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "conn.factory.blur.txt");
        String label =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "conn.factory.label");
        String tip =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "conn.factory.tip");
        String help =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "conn.factory.help");
        String[] cfFields ;
        List<JMSDestCloudObject> connectionFactories = null;
        // Only a real destination name triggers the factory lookup; null, empty or the placeholder
        // yields an empty list, so the only option is "Use Default".
        if(null != destName && !"".equals(destName) && !"--Select--".equals(destName)){
        	connectionFactories = JmsAdapterUtil.filterJMSConectionFactories(adapterPluginContext, destName);
        }else{
        	connectionFactories = new ArrayList<JMSDestCloudObject>(0);
        }

        List<String> list = new ArrayList<String>();        
        // "Use Default" is always the first option; updateBackEndModel stores it as
        // weblogic.jms.ConnectionFactory.
        list.add("Use Default");
        
        // Guards against the filter returning null, which then leaves only the default option.
        if(null != connectionFactories){
	        for(JMSDestCloudObject jmsDestCloudObject: connectionFactories){		
				list.add(jmsDestCloudObject.getJndiName());
			}
        }
        cfFields = list.toArray(new String[list.size()]);
        String value =
            (String)adapterPluginContext.getContextObject("ConnectionFactoryJNDI");
        // An empty or missing saved factory selects "Use Default".
        value = (value != null && !"".equals(value)?value:cfFields[0]);
        // Mirrors the mapping in updateBackEndModel: "Use Default" is saved as
        // weblogic.jms.ConnectionFactory and shown again as "Use Default" when the page reopens.
        if("weblogic.jms.ConnectionFactory".equals(value))
        	value = cfFields[0];
        UIObject jndiRuntimeUIObj =
            UIFactory.createSelectObject(cfFields, cfFields, value, 0, false);

        // Uses the local createOrUpdateField, so on a destination change the dropdown keeps its
        // position on the page instead of moving to the end.
        createOrUpdateField(pageFields, "ConnectionFactoryJNDI", label, tip,
                            false, false, jndiRuntimeUIObj,
                            EditField.LabelFieldLayout.ONE_ROW_LAYOUT, help,
                            EditField.LabelFieldAlignment.RIGHT_LEFT);
    }

    /**
     * Create Message Selection field
     * @param pageFields
     */
    private void createMsgSelector(LinkedList<EditField> pageFields){
        // Always appended rather than updated; the only caller is the inbound branch of
        // getPageEditFields. An unsaved selector shows as an empty box.
        String value =
            (String)adapterPluginContext.getContextObject("MessageSelector");
        value = (value != null?value:"");

        String blurTxt =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "msl.blur.txt");
        String label =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "msl.label");
        String tip =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "msl.tip");
        String help =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "msl.help");

        TextBoxObject msgSelectorBox =
            UIFactory.createTextBox(value, 60, blurTxt);

        EditField msgSelectorEditField =
            UIFactory.createEditField("MessageSelector", label, tip, false,
                                      false, msgSelectorBox,
                                      EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                      help,
                                      EditField.LabelFieldAlignment.RIGHT_LEFT);
        pageFields.add(msgSelectorEditField);
    }
    /**
     * Add the subscriber choice for a non-distributed topic, otherwise remove the subscriber fields
     * @param pageFields
     * @param destName
     * @param destType
     */
    private void createSubscriberSelection(LinkedList<EditField> pageFields, String destName, String destType){
    	
    	// Acts only for the topic component (index 1) with a real destination name. For queues, or
    	// when the destination is the placeholder or empty, no subscriber fields are added or
    	// removed here.
    	if(JmsUIConstants.JMS_COMPONENTS[1].equals(destType) && null != destName && !"".equals(destName) && !"--Select--".equals(destName)){
    		JMSDestCloudObject destObj = JmsAdapterUtil.getDestination(adapterPluginContext, destName, destType);
    		// Subscriber fields apply only to a non-distributed topic. A distributed topic, or a
    		// name that the lookup cannot resolve, removes both subscriber fields instead.
    		if(null !=destObj && !destObj.isDistributed()){
                
    			String value = (String)adapterPluginContext.getContextObject("Subscriber");
            	//Create subscriber selection choice
            	
            	String label =
    	            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
    	                                   "subs.label");
    	        String tip =
    	            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
    	                                   "subs.tip");
    	        String help =
    	            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
    	                                   "subs.help");
    	        // The choice shows its first option when a subscriber name is saved, and its
    	        // second option otherwise.
    	        UIObject subsChoiceUIObj =
    	            UIFactory.createSelectObject(JmsUIConstants.CHOICE, JmsUIConstants.CHOICE,
    	            							(value != null && !"".equals(value)?JmsUIConstants.CHOICE[0]:JmsUIConstants.CHOICE[1]), 2, true);

    	        // Anchored after MessageType, so messageType must already have added that field.
    	        JmsAdapterUtil.insertOrUpdateFieldAfterAnotherField(pageFields, "MessageType",  "SubscriberChoice",
    	            label, tip, false,
    	            subsChoiceUIObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, help, -1);
            
            	value = (String)adapterPluginContext.getContextObject("Subscriber");
            	// When a subscriber name was saved, its text box is shown at once; otherwise it
            	// appears only when the user picks the first choice.
            	if(null != value && !"".equals(value)){
            		createSubscriber(pageFields);
            	}
        	}else{
        		JmsAdapterUtil.removeField(pageFields, "SubscriberChoice");
        		JmsAdapterUtil.removeField(pageFields, "Subscriber");
            }
    	}        
    	
    }
    /**
     * Add the subscription name field, generating a unique name when none is stored
     * @param pageFields
     */
    private void createSubscriber(LinkedList<EditField> pageFields){
        // A new unique consumer name is generated when none is saved, for example when the user
        // first switches the subscriber choice on.
        String value = (String)adapterPluginContext.getContextObject("Subscriber");
    	if(null == value || "".equals(value)){
    		value = JmsAdapterUtil.generateUniqueConsumer();
    	}
    	String blurTxt = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                "subs.blur.txt");
        TextBoxObject elementUIObj = UIFactory.createTextBox(value, 60, blurTxt);


        // Placed directly after SubscriberChoice and marked required; its label and tip are fixed
        // text rather than localized strings.
        JmsAdapterUtil.insertOrUpdateFieldAfterAnotherField(pageFields, "SubscriberChoice", "Subscriber",
                "Subscription Name", "Subscription Name", true,
                elementUIObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, -1);
    	
    }

    /* (non-Javadoc)
     * @see oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage#getChildrenEditPages()
     */
    public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages() {

    	// Returning null means this page declares no child edit pages.
    	return null;
    }

    /**
     * Handles one field change at a time and returns the same wizard pages with the edited field
     * list. UI errors are attached only when the schema parse reports a problem.
     */
    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                        LinkedList<EditField> currentPageFields,
                                        String fieldName) throws CloudAdapterException {

        ArrayList<UIError> errorList = new ArrayList<UIError>();
        EditField[]      editFields = currentPageFields.toArray(new EditField[currentPageFields.size()]);
        
        // Reads the new value of the changed field from the fields currently on the page.
        String newValue = UIFactory.getStringValue(EditField.getObjectMap(editFields), fieldName);
    	 if (fieldName.equals("DestinationName")) {
    		 
    		 // A destination change first rebuilds the factory dropdown for the new name. On
    		 // inbound pages it then re-evaluates the subscriber fields, using the component
    		 // stored in the context.
    		 updateConnectionFactory(currentPageFields, newValue);
    		 
    		 String component = (String)adapterPluginContext.getContextObject("JmsComponent");

    		Object isInbound =
					adapterPluginContext.getContextObject("UIIsInbound");
			// The null check comes before the cast, so a missing inbound flag skips the subscriber
			// update.
			if (isInbound != null && (Boolean) isInbound) {
    			createSubscriberSelection(currentPageFields, newValue,component);
    		}
    	
        } else if (fieldName.equals("ReqContentInput") ) {
            // configure the element field
            configureElementField(currentPageFields, "Schema", errorList);
        }else if (fieldName.equals("SubscriberChoice") ) {
        	// The first choice adds the subscription name box. Any other value, including null,
        	// removes it.
        	if(null != newValue && JmsUIConstants.CHOICE[0].equals(newValue)){
        		createSubscriber(currentPageFields);
        		}else{
        			JmsAdapterUtil.removeField(currentPageFields, "Subscriber");
        		}
        }
         else if (fieldName.equals("SchemaCaption") ) {

            // The first schema choice shows the file browser. Any other value removes both the
            // file browser and the element dropdown, which updateBackEndModel then treats as an
            // opaque message.
            if (null != newValue && JmsUIConstants.CHOICE[0].equals(newValue)) {
                //  configure the file browser
                configureFileBrowserField(currentPageFields);
            } else {
            	JmsAdapterUtil.removeField(currentPageFields, "ReqContentInput");
            	JmsAdapterUtil.removeField(currentPageFields, "elementNameRequest");
            }
        } 

        CloudAdapterPageState state = new CloudAdapterPageState(false, wizardPages, currentPageFields);
        if (errorList.size() > 0)
        {
            // Copies the collected errors into the array form that CloudAdapterPageState accepts.
            UIError[] errorArray = new UIError[errorList.size()];
            int count = 0;
            for(UIError error : errorList)
            {
                errorArray[count++] = error;
            }
            state.setUiErrors(errorArray);
        }
        return state;
    }

    /**
     * Must leave every context key set before transferUIDataToModel runs, because that step builds
     * the operation mappings from the context.
     */
    public CloudAdapterPageState
                updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                   LinkedList<EditField> currentPageFields) throws
                                                                            CloudAdapterException {
        Map<String, UIObject> map =
            EditField.getObjectMap(currentPageFields.toArray(new
                                                             EditField[currentPageFields.size()]));
        String value = UIFactory.getStringValue(map, "DestinationName");
        adapterPluginContext.setContextObject("DestinationName", value);

        // do the same for other UI fields
        value = UIFactory.getStringValue(map, "Priority");
        adapterPluginContext.setContextObject("Priority", value);

        value = UIFactory.getStringValue(map, "TimeToLive");
        adapterPluginContext.setContextObject("TimeToLive", value);

        value = UIFactory.getStringValue(map, "ConnectionFactoryJNDI");
        // A missing, empty or "Use Default" factory is stored as weblogic.jms.ConnectionFactory,
        // the value that updateConnectionFactory maps back to "Use Default".
        if(null == value || "".equals(value) || "Use Default".equals(value)){
        	value = "weblogic.jms.ConnectionFactory";
        }
        adapterPluginContext.setContextObject("ConnectionFactoryJNDI", value);

        value = UIFactory.getStringValue(map, "MessageType");
        adapterPluginContext.setContextObject("MessageType", value);

        value = UIFactory.getStringValue(map, "DeliveryMode");
        adapterPluginContext.setContextObject("DeliveryMode", value);

        // The schema content is saved whatever the schema choice, while the element name is kept
        // only for the first choice.
        value = UIFactory.getStringValue(map, "ReqContentInput");
        adapterPluginContext.setContextObject("ReqContentInput", value);
         
        value =  UIFactory.getStringValue(map, "SchemaCaption");
        // The first schema choice clears isOpaque and keeps the selected element. Any other value
        // sets isOpaque to TRUE and clears elementNameRequest.
        if(null != value && JmsUIConstants.CHOICE[0].equals(value)){
	        adapterPluginContext.setContextObject("isOpaque", null);
	        // Get the element name selected 
	        value = UIFactory.getStringValue(map, "elementNameRequest");
	        adapterPluginContext.setContextObject("elementNameRequest", value);
        }else{
        	adapterPluginContext.setContextObject("isOpaque", Boolean.TRUE);
        	adapterPluginContext.setContextObject("elementNameRequest", null) ;
        }

        value = UIFactory.getStringValue(map, "MessageSelector");
        adapterPluginContext.setContextObject("MessageSelector", value);
        
        String subValue = null;
        // The subscriber name is kept only when the choice is its first option. The same value
        // becomes ClientID, and both are null otherwise, including on outbound pages that have no
        // SubscriberChoice field.
        value = UIFactory.getStringValue(map, "SubscriberChoice");
        if(null != value && JmsUIConstants.CHOICE[0].equals(value))
        	subValue = UIFactory.getStringValue(map, "Subscriber");
        adapterPluginContext.setContextObject("Subscriber", subValue);
        adapterPluginContext.setContextObject("ClientID", subValue);

        // Runs last so that the mappings and request parameters are built from the values just
        // stored.
        transferUIDataToModel();

        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    /*Destination, connection factory & time to live*/
    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                         LinkedList<EditField> currentPageFields) throws CloudAdapterException {
        
        // Returns an empty map when everything passes; otherwise all messages go into one array
        // keyed by getPageId. Each message is the localized invalid-entry text followed by the
        // field label.
        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        String invalidEntryText =
            JmsCloudText.getString(locale, "config.field.invalidentry");

        
        Map<String, EditField> fieldsMap =
               EditField.getFieldMap(currentPageFields.toArray(new
                                                               EditField[currentPageFields.size()]));
        
        Map<String, UIObject> fields =
            EditField.getObjectMap(currentPageFields.toArray(new
                                                             EditField[currentPageFields.size()]));

        LinkedHashMap<String, UIError[]> errors =
            new LinkedHashMap<String, UIError[]>();
        List<UIError> pageErrors = new ArrayList<UIError>();
        EditField field = null;
        String fieldValue = null;

        /*Verifying the required fields*/
        fieldValue = UIFactory.getStringValue(fields, "DestinationName");
        // The destination placeholder counts as no selection.
        if (null != fieldValue && "--Select--".equals(fieldValue)) {
        	field = fieldsMap.get("DestinationName");
            UIError error = new UIError(null, invalidEntryText + " " + field.getLabel());
            pageErrors.add(error);
        }
        
        fieldValue = UIFactory.getStringValue(fields, "ConnectionFactoryJNDI");
        if (null != fieldValue && "--Select--".equals(fieldValue)) {
            field = fieldsMap.get("ConnectionFactoryJNDI");
            UIError error = new UIError(null, invalidEntryText + " " + field.getLabel());
            pageErrors.add(error);
        }
        
        
        fieldValue = UIFactory.getStringValue(fields, "TimeToLive");
        // Empty is allowed, but any text must be all digits: "3600" passes, while "-1", "1.5" or
        // "60s" add an error.
        if (null != fieldValue && !"".equals(fieldValue) && !isNumeric(fieldValue)) {
            field = fieldsMap.get("TimeToLive");
            UIError error = new UIError(null, invalidEntryText + " " + field.getLabel());
            pageErrors.add(error);
        }
        if (!pageErrors.isEmpty()) {
            errors.put(getPageId(), pageErrors.toArray(new UIError[pageErrors.size()]));
        }
        
        return errors;
    }

    /**
     * Adds a separator and the schema choice, updating both in place if they already exist. It
     * then removes the file browser so that callers decide whether it appears. The choice defaults
     * to its first option only when an element name is saved.
     */
    private void configureSchemaField(LinkedList<EditField> currentPageFields,String value) {

        //Add a seperator
        JmsAdapterUtil.createOrUpdateField(currentPageFields, "OPTIONALSEPERATOR", null, null,
                               false, false, UIFactory.createSeparatorObject(), null, null, -1, null);
        String label =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "schema.caption.label");
        String desc =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "schema.caption.desc");
        String help =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "schema.caption.help");
                
        UIObject schemaSelectionUIObj =
            UIFactory.createSelectObject(JmsUIConstants.CHOICE, JmsUIConstants.CHOICE,
                                         (value != null && !"".equals(value)?JmsUIConstants.CHOICE[0]:JmsUIConstants.CHOICE[1]), 2, true);

        JmsAdapterUtil.createOrUpdateField(currentPageFields, "SchemaCaption",
                               label, "",
                               false, false, schemaSelectionUIObj,
                               EditField.LabelFieldLayout.TWO_ROW_LAYOUT, help,
                               -1, EditField.LabelFieldAlignment.RIGHT_LEFT);
        JmsAdapterUtil.removeField(currentPageFields, "ReqContentInput");

    }

    /**
     * The saved schema text is converted to bytes with String.getBytes, which uses the platform
     * default charset. The browser is placed after SchemaCaption, and any element dropdown is
     * removed until a schema is parsed again or the saved element is restored.
     */
    private void configureFileBrowserField(LinkedList<EditField> currentPageFields) {

        String label =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "schema.location.label");

        String desc =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "schema.location.desc");
        String fileContent =
            (String)adapterPluginContext.getContextObject("ReqContentInput");

        //Create the UIObject and set to the Schema UI field for display
        UIObject schemaUriObj = UIFactory.createFileBrowser(fileContent != null ?
            fileContent.getBytes() :null, 70,
                                                            true, 8, 120,
                                                            true, true);
        JmsAdapterUtil.insertOrUpdateFieldAfterAnotherField(currentPageFields, "SchemaCaption", "ReqContentInput", label, desc,
                                                 false, schemaUriObj, null, -1);
        JmsAdapterUtil.removeField(currentPageFields, "elementNameRequest");

    }

    /**
     * Shows the saved element as a single-option dropdown, so a reopened page needs no schema
     * parse. It is placed after ReqContentInput and marked required.
     */
    private void configureElementViewField(LinkedList<EditField> currentPageFields,
    		String elementName) {

        String[] elementNamesArray = new String[] { elementName } ;

        UIObject elementUIObj = UIFactory.createSelectObject(elementNamesArray, elementNamesArray, elementName, 0, false);

        String label =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "schema.elem.label");

        String desc =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "schema.elem.desc");

        JmsAdapterUtil.insertOrUpdateFieldAfterAnotherField(currentPageFields,"ReqContentInput","elementNameRequest", label, desc, true,
                                  elementUIObj, null, -1);          
    }

    /**
     * Create or update the message type selection field
     * @param fields
     */
    private void messageType(LinkedList<EditField> fields) {
        String value = (String)adapterPluginContext.getContextObject("MessageType");
        // With no saved type, the first entry of JMS_MESSAGE_TYPE is preselected.
        value = (value != null?value:JmsUIConstants.JMS_MESSAGE_TYPE[0]);

        
        locale = CloudAdapterUtils.getLocale(adapterPluginContext);

        UIObject messageTypeUIObj =
            UIFactory.createSelectObject(JmsUIConstants.JMS_MESSAGE_TYPE,
                                         JmsUIConstants.JMS_MESSAGE_TYPE,
                                         value, 0, true);

        String label =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "msg.label");
        String desc =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "msg.desc");
        String help =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "msg.help");

        // Created or updated in place and marked required; SubscriberChoice uses this field as its
        // anchor.
        JmsAdapterUtil.createOrUpdateField(fields, "MessageType", label, desc, true,
                               false,
                               messageTypeUIObj,
                               EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null,
                               -1,
                               EditField.LabelFieldAlignment.RIGHT_LEFT);
    }

    /**
     * Create or update the delivery mode selection field
     * @param fields
     */
    private void deliveryMode(LinkedList<EditField> fields) {
        String value = (String)adapterPluginContext.getContextObject("DeliveryMode");
        // With no saved mode, the first entry of JMS_DELIVERY_MODE is preselected.
        value = (value != null?value:JmsUIConstants.JMS_DELIVERY_MODE[0]);

        locale = CloudAdapterUtils.getLocale(adapterPluginContext);

        UIObject deliveryModeUIObj =
            UIFactory.createSelectObject(JmsUIConstants.JMS_DELIVERY_MODE,
                                         JmsUIConstants.JMS_DELIVERY_MODE,
                                         value, 0, true);

        String label =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "delivery.mode.label");
        String desc =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "delivery.mode.desc");
        String help =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "delivery.mode.help");

        JmsAdapterUtil.createOrUpdateField(fields, "DeliveryMode", label, desc,
                               false, false,
                               deliveryModeUIObj,
                               EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null,
                               -1,
                               EditField.LabelFieldAlignment.RIGHT_LEFT);
    }


    /**
     * Parses the uploaded schema and lists its element names for selection. If the parse returns
     * nothing, a UIError is recorded on ReqContentInput and no element field is added. A
     * MetadataParserException is rethrown as a CloudAdapterException.
     */
    private void configureElementField(LinkedList<EditField> currentPageFields,
    		String schemaSourceType, List<UIError> errorList) throws CloudAdapterException {

        Map<String, UIObject> fieldObjects = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));

        UIObject obj = fieldObjects.get("ReqContentInput");

        byte[] schemaBytes = null;
        // Only the "Schema" source reads bytes from the file browser; any other source leaves
        // schemaBytes null.
        if (schemaSourceType.equals("Schema")) {
            schemaBytes = ((FileBrowserObject)obj).getValue();
        }
        Set<String> elementNamesSet = null;
        Map<String, CloudDataObjectReference> map = null;

        // schemaCollection is cleared before parsing, so a value found in the context afterwards is
        // not left over from an earlier schema upload.
        adapterPluginContext.setContextObject("schemaCollection", null);

        try
        {
        	// The request surrogate namespace suffix is stored in the context before parseSchema,
        	// which receives the same context.
        	adapterPluginContext.setContextObject("surrogateNamespaceSuffix",
        			SchemaUtil.getSurrogateNamespaceSuffix(adapterPluginContext, "/request"));
            map = RESTHelper.parseSchema(schemaBytes, adapterPluginContext);
            if (map == null || map.size() == 0)
            {
                String localizedMessage = null;
                if (schemaSourceType.equals("Schema")) {
                    localizedMessage =
  "Schema parsing Failed";
               }
                errorList.add(new UIError("ReqContentInput", localizedMessage));
                return;
            }
            // The parsed references are stored twice: the values under cloudDataObjectReferences
            // here, and the whole map under cloudDataObjectReferenceRequest after the try block.
            adapterPluginContext.setContextObject("cloudDataObjectReferences", map.values());
            elementNamesSet = map.keySet();
        }
        catch (MetadataParserException e)
        {
            throw new CloudAdapterException(e);
        }
        adapterPluginContext.setContextObject("cloudDataObjectReferenceRequest", map);

        String[] elementNamesArray = elementNamesSet.toArray(new String[elementNamesSet.size()]);

        // The first name in the map's key iteration order is preselected; a non-empty map is
        // guaranteed here by the early return above.
        UIObject elementUIObj = UIFactory.createSelectObject(elementNamesArray, elementNamesArray, elementNamesArray[0], 0, true);

        String label =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "schema.elem.label");
        String desc =
            JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                   "schema.elem.desc");
        JmsAdapterUtil.insertOrUpdateFieldAfterAnotherField(currentPageFields,"ReqContentInput","elementNameRequest" , label, desc, true,
                elementUIObj, null, -1);
        
    }

	/**
	 * matches requires the whole string to fit [0-9]*, so "007" passes and "1e3" fails. The guard
	 * rejects null and empty input first. There is no length limit, so a long digit string passes
	 * even if it would not fit a numeric type.
	 */
	private boolean isNumeric(String str) {
		if(null != str && !"".equals(str)){
			Pattern p = Pattern.compile("([0-9]*)");
			Matcher m = p.matcher(str);
			return m.matches();
		}
		return false;
	}
	
	/**
	 * Reads the model builder and the connection from the context keys _ui_ModelBuilder and
	 * CA_UI_connection. The metadata browser must be a JmsMetadataBrowser, or the casts throw
	 * ClassCastException.
	 */
	private void transferUIDataToModel(){
          //Capture the model elements from the ui elements
    	CloudMetadataBrowser browser =
           CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
    	TransformationModelBuilder modelBuilder = 
                     (TransformationModelBuilder) adapterPluginContext.getContextObject("_ui_ModelBuilder");
               //Set the Operation Mappings
    	 AbstractCloudConnection connection = (AbstractCloudConnection) adapterPluginContext.getContextObject("CA_UI_connection");

        // The request parameters are set on the operation node only after the operation mappings
        // have been set.
        JmsAdapterUtil.setOperationMappingsForGenerator(modelBuilder, connection, adapterPluginContext);
        //capture the request params set on the metadatabrowser
         CloudOperationNode operationNode = ((JmsMetadataBrowser) browser).getOperationNode();
         ((JmsMetadataBrowser) browser).setRequestParametersOnOperationNode(operationNode) ;
    
    }
    
    /**
     * Replaces a field with the same name at its current position, or appends it when absent, so
     * the page order stays stable across updates.
     */
    private void createOrUpdateField(LinkedList<EditField> editFields, String fieldName,
                             String fieldLabel, String desc, boolean required,
                             boolean disabled, UIObject uiObj,
                             EditField.LabelFieldLayout labelLayout, String helptext,
                             EditField.LabelFieldAlignment labelAlignment) {
        
        EditField editField = null;
        Map<String, EditField> fieldsMap =
            EditField.getFieldMap(editFields.toArray(new
                                                     EditField[editFields.size()]));
        // Guards against getFieldMap returning null, in which case the field is simply appended.
        if (fieldsMap != null) {
            editField = fieldsMap.get(fieldName);
        }
        if (editField != null) {
            // Removing and re-adding at the same index keeps the order: with Destination,
            // ConnectionFactoryJNDI, MessageType, replacing the factory removes index 1 and
            // inserts the new field at index 1.
            int index = editFields.indexOf(editField);
            editFields.remove(index);
            editFields.add(index,
                    UIFactory.createEditField(fieldName, fieldLabel, desc, required,
                                              disabled, uiObj, labelLayout, helptext, labelAlignment));
        } else {
            editFields.add(UIFactory.createEditField(fieldName, fieldLabel, desc, required,
                                                     disabled, uiObj, labelLayout,
                                                     helptext, labelAlignment));
        }
    }
}
