/*
 * Drives the first wizard page, which covers the endpoint name, description, JMS provider and JMS
 * component. getPageEditFields reads the current values from the shared context, falling back to
 * the first entry of the matching constant array, and builds the fields. validatePage checks the
 * endpoint name. updateBackEndModel writes the values back into the context. When the component
 * changes in a new, non-re-entrant session, it also clears the destination-dependent settings that
 * later pages fill in, and it ensures an acknowledge mode is set.
 */
package oracle.cloud.adapter.jms.pages;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import oracle.cloud.adapter.jms.l10n.JmsCloudText;
import oracle.cloud.adapter.jms.util.JmsAdapterUtil;
import oracle.cloud.adapter.jms.util.JmsUIConstants;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.l10n.CloudAdapterText;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.TextAreaObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

public class JmsWelcomePage implements ICloudAdapterPage {
	/**
	 * This context is shared with the binding and the other pages, so values written here are
	 * visible to them.
	 */
	protected AdapterPluginContext adapterPluginContext = null;
	public static final String WELCOME_TEXT_AREA = "welcomeTextArea";
	Locale locale = null;

	public JmsWelcomePage(AdapterPluginContext adapterPluginContext) {
		this.adapterPluginContext = adapterPluginContext;
	}

	public String getHelpId() {
		return "JmsWelcomePageHelp";
	}

	public String getPageId() {
		return "JmsWelcomePageId";
	}

	public String getPageName() {
		return CloudAdapterText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "welcome.page.name");
	}

	public String getPageTitle() {
		return JmsCloudText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "welcome.page.title");
	}

	public String getWelcomeText() {
		return JmsCloudText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "welcome.page.text");
	}

	public LinkedList<EditField> getPageEditFields() throws CloudAdapterException {
		LinkedList<EditField> fields = new LinkedList<EditField>();

		// A null binding name becomes "" so the text box starts empty instead of receiving null.
		String refVal = this.adapterPluginContext.getReferenceBindingName();
		if (refVal == null) {
			refVal = "";
		}

		String blurTxt = JmsCloudText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "endpoint.blur.txt");
		String label = JmsCloudText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "endpoint.label");
		String tip = JmsCloudText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "endpoint.tip");
		TextBoxObject textBox = UIFactory.createTextBox(refVal, 60, blurTxt);
		Object reEdit = this.adapterPluginContext.getContextObject("UIReEntrantMode");
		boolean readOnly = false;
		// When re-entering an existing endpoint, its name is shown read-only.
		if(reEdit != null && ((Boolean)reEdit).booleanValue()){
			readOnly = true;
		}
		JmsAdapterUtil.createOrUpdateField(fields, "referenceName", label, tip, true, readOnly, textBox, EditField.LabelFieldLayout.TWO_ROW_LAYOUT);

		blurTxt = JmsCloudText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "endpoint.desc.blur.txt");
		label = JmsCloudText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "endpoint.desc.label");
		tip = JmsCloudText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "endpoint.desc.tip");
		// This value is null on a first visit; updateBackEndModel writes it back under the same
		// key.
		String desc = (String) this.adapterPluginContext.getContextObject("cloudAdapterDescriptionArtifact");
		TextAreaObject textArea = UIFactory.createTextArea(desc, 59, 4, false, blurTxt);
		// The field name matches WELCOME_TEXT_AREA and the key that updateBackEndModel reads.
		EditField textAreaField = UIFactory.createEditField("welcomeTextArea", label, tip, false, false, textArea, EditField.LabelFieldLayout.TWO_ROW_LAYOUT);

		fields.add(textAreaField);

		// Call order sets field order: the provider select, then the component select, after the
		// name and description.
		configureJmsProviders(fields);
		configureComponent(fields);

		return fields;
	}

	public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages() {
		return null;
	}

	public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields, String fieldName) throws CloudAdapterException {
		// Field changes do not rebuild the page; it returns the same pages and fields unchanged.
		return new CloudAdapterPageState(false, wizardPages, currentPageFields);
	}

	public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields) throws CloudAdapterException {
		// Builds a lookup from field name to UI object so values can be read by the names used in
		// getPageEditFields.
		Map<String, UIObject> map = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));

		String value = UIFactory.getStringValue(map, "referenceName");
		this.adapterPluginContext.setReferenceBindingName(value);

		value = UIFactory.getStringValue(map, "welcomeTextArea");
		this.adapterPluginContext.setContextObject("cloudAdapterDescriptionArtifact", value);

		value = UIFactory.getStringValue(map, "JmsProvider");
		this.adapterPluginContext.setContextObject("JmsProvider", value);

		value = UIFactory.getStringValue(map, "JmsComponent");

		// The previous component is read before it is overwritten below, so a change can be
		// detected.
		String oldCompVal = (String) this.adapterPluginContext.getContextObject("JmsComponent");

		Object reEdit = this.adapterPluginContext.getContextObject("UIReEntrantMode");

		// A reset happens only outside re-entrant mode, and only when the old and new values are
		// both non-null and differ. For example, "Queue" changing to "Topic" clears the settings,
		// while a first visit (old value null) clears nothing.
		if((reEdit == null || !((Boolean)reEdit).booleanValue()) && (null != oldCompVal && null != value && !oldCompVal.equals(value))){

			//reset all dest dependant properties to react on component change

			this.adapterPluginContext.setContextObject("DestinationName", null);
			this.adapterPluginContext.setContextObject("Priority", null);
			this.adapterPluginContext.setContextObject("TimeToLive", null);
			this.adapterPluginContext.setContextObject("UnitOfOrder", null);
			this.adapterPluginContext.setContextObject("ConnectionFactoryJNDI", null);
			this.adapterPluginContext.setContextObject("MessageType", null);
			this.adapterPluginContext.setContextObject("DeliveryMode", null);
			this.adapterPluginContext.setContextObject("ReqContentInput", null);
			this.adapterPluginContext.setContextObject("elementNameRequest", null);
			this.adapterPluginContext.setContextObject("MessageSelector", null);
			this.adapterPluginContext.setContextObject("Subscriber", null);

		}
		// Stored even when the field returned null.
		this.adapterPluginContext.setContextObject("JmsComponent", value);


		// This page has no acknowledge-mode field in its field list, so the value comes only from
		// the context.
		value = (String) this.adapterPluginContext.getContextObject("JmsAckMode");

		// Keeps any existing value, such as one seeded in edit mode; otherwise defaults to the
		// first JMS_ACK_MODES entry, so later pages always find a value.
		value = value != null ? value : JmsUIConstants.JMS_ACK_MODES[0];

		this.adapterPluginContext.setContextObject("JmsAckMode", value);

		return new CloudAdapterPageState(false, wizardPages, currentPageFields);
	}

	public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields) throws CloudAdapterException {
		Map<String, UIObject> map = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
		String refValue = UIFactory.getStringValue(map, "referenceName");

		// The naming rules live entirely in CloudAdapterUtils.validateRefName.
		boolean valid = CloudAdapterUtils.validateRefName(refValue);
		LinkedHashMap<String, UIError[]> uiErrors = new LinkedHashMap<String, UIError[]>();
		if (!valid) {
			String errorMsg = JmsCloudText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "welcome.page.endpoint.name.error.msg");
			UIError error = new UIError("referenceName", errorMsg);
			// Errors are keyed by page id; an empty map means the page passed.
			uiErrors.put(getPageId(), new UIError[] { error });
		}
		return uiErrors;
	}
	/**
	 * Load Jms Providers and select the previous selected items
	 * 
	 * @param fields
	 */
	private void configureJmsProviders(LinkedList<EditField> fields) {
		
		String value = (String) this.adapterPluginContext.getContextObject("JmsProvider");

		// With no stored provider, the first JMS_PROVIDERS entry is preselected.
		value = value != null ? value : JmsUIConstants.JMS_PROVIDERS[0];

		locale = CloudAdapterUtils.getLocale(this.adapterPluginContext);
		
		// Labels and values come from the same array, so the stored string equals the text shown.
		UIObject jmsProviderUIObj = UIFactory.createSelectObject(JmsUIConstants.JMS_PROVIDERS, JmsUIConstants.JMS_PROVIDERS, value, 0, Boolean.TRUE);
		
		String label = JmsCloudText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "provider.label");
		String desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "provider.desc");
		
		// Unlike the endpoint name and component, the provider stays editable in re-entrant mode.
		JmsAdapterUtil.createOrUpdateField(fields, "JmsProvider", label, desc, true, false, jmsProviderUIObj, EditField.LabelFieldLayout.TWO_ROW_LAYOUT, null, -1, null);
	}
	
	private void configureComponent(LinkedList<EditField> fields) {
		String value = (String) this.adapterPluginContext.getContextObject("JmsComponent");

		// The fallback comes from JMS_COMPONENTS, while the choices offered come from
		// JMS_COMPONENTS_SUPPORTED.
		value = value != null ? value : JmsUIConstants.JMS_COMPONENTS[0];

		locale = CloudAdapterUtils.getLocale(this.adapterPluginContext);

		UIObject jmsComponentUIObj = UIFactory.createSelectObject(JmsUIConstants.JMS_COMPONENTS_SUPPORTED, JmsUIConstants.JMS_COMPONENTS_SUPPORTED, value, 2,

				Boolean.TRUE);

		String label = JmsCloudText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "component.label");
		String desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "component.desc");
		
		Object reEdit = this.adapterPluginContext.getContextObject("UIReEntrantMode");
		boolean readOnly = false;
		// The component is read-only when re-entering, so its value cannot change during an edit
		// session.
		if(reEdit != null && ((Boolean)reEdit).booleanValue()){
			readOnly = true;
		}

		JmsAdapterUtil.createOrUpdateField(fields, "JmsComponent", label, desc, true, readOnly, jmsComponentUIObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT);
	}

	/**
	 * Builds an acknowledge-mode select in the same way, preselecting the stored "JmsAckMode" or
	 * the first JMS_ACK_MODES entry.
	 */
	private void configureAckModes(LinkedList<EditField> fields) {
		String value = (String) this.adapterPluginContext.getContextObject("JmsAckMode");

		value = value != null ? value : JmsUIConstants.JMS_ACK_MODES[0];

		locale = CloudAdapterUtils.getLocale(this.adapterPluginContext);

		UIObject jmsAckModesUIObj = UIFactory.createSelectObject(JmsUIConstants.JMS_ACK_MODES, JmsUIConstants.JMS_ACK_MODES, value, 0, Boolean.TRUE);

		String label = JmsCloudText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "ack.mode.label");
		String desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "ack.mode.desc");

		// Uses the same field name as the context key, so the value written back and the value
		// read here match.
		JmsAdapterUtil.createOrUpdateField(fields, "JmsAckMode", label, desc, true, false, jmsAckModesUIObj, EditField.LabelFieldLayout.TWO_ROW_LAYOUT , null, -1, null);
	}
}
