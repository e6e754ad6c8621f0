/*
 * Builds the wizard's closing page from values that earlier pages stored as named objects in the
 * AdapterPluginContext. getPageEditFields reads those objects by string key, such as
 * "DestinationName", "JmsComponent" and "UIIsInbound". Each value that is present and not blank
 * becomes an edit field holding a text area, with its label and tip looked up for the context's
 * locale. The list starts with a next-steps instruction box and a separator, then the common
 * settings, then either the outbound or the inbound settings. The page returns null from its
 * update and validation methods, so everything it shows comes from the context as it stands.
 */
package oracle.cloud.adapter.jms.pages;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;

import oracle.cloud.adapter.jms.l10n.JmsCloudText;
import oracle.cloud.adapter.jms.util.JmsAdapterUtil;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser.JMSDestCloudObject;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.ISeparatorObject;
import oracle.tip.tools.presentation.uiobjects.sdk.InstructionsObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextAreaObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;

/**
 * Keeps no state of its own besides the context, so each call to getPageEditFields rebuilds the
 * fields from whatever the context holds at that moment.
 */
public class JmsSummaryPage implements ICloudAdapterPage {

  protected AdapterPluginContext adapterPluginContext;

  /**
   *
   * @param adapterPluginContext
   */
  public JmsSummaryPage(AdapterPluginContext adapterPluginContext) {
    super();
    this.adapterPluginContext = adapterPluginContext;
  }

  /**
   * Not applicable
   * @return
   */
  public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages() {
    return null;
  }

  /**
   * HTML help page reference
   * @return
   */
  public String getHelpId() {
    return "JmsSummaryPageHelp";
  }

  /**
   * Render edit fields to UI
   * @return
   * @throws CloudAdapterException
   */
  public LinkedList<EditField> getPageEditFields() throws CloudAdapterException {
    // Create a list of EditField objects to return
    LinkedList<EditField> fields = new LinkedList<EditField>();
    // The reference binding name is passed twice to the instruction box below.
    String refName = adapterPluginContext.getReferenceBindingName();
    // This must be a CloudAdapterFilter and not null, because it is dereferenced unconditionally a
    // few lines down.
    CloudAdapterFilter filter = (CloudAdapterFilter)adapterPluginContext.getContextObject("UICloudAdapterFilter");
    Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
    // An absent "UIIsInbound" entry counts as outbound; a present value that is not a Boolean
    // fails the cast with ClassCastException.
    boolean inbound = adapterPluginContext.getContextObject("UIIsInbound")!=null?(Boolean)adapterPluginContext.getContextObject("UIIsInbound"):false;
    
    // The icon URL stays null when the application type has no icon set.
    String iconUrl = null;
    if (filter.getApplicationType().getIconSet() != null) {
      iconUrl = filter.getApplicationType().getIconSet().getSmall().getIconURL();
    }

    
    // The same name and component type identify the destination; the returned object is
    // dereferenced below without a null check, so the lookup must yield one.
    String destinationName = (String)adapterPluginContext.getContextObject("DestinationName");
    String destType = (String)adapterPluginContext.getContextObject("JmsComponent");
    JMSDestCloudObject destObj = JmsAdapterUtil.getDestination(adapterPluginContext,destinationName,destType);
    
    // The first three next-steps lines are always shown.
    LinkedList<String> instructions = new LinkedList<String>();
    instructions.add(JmsCloudText.getString(locale,JmsCloudText.SUMMARY_NEXTSTEPS_CONCT_LINE1));
    instructions.add(JmsCloudText.getString(locale,JmsCloudText.SUMMARY_NEXTSTEPS_CONCT_LINE2));
    instructions.add(JmsCloudText.getString(locale,JmsCloudText.SUMMARY_NEXTSTEPS_CONCT_LINE3));
    // The fourth line appears only for an inbound endpoint whose destination has a redelivery
    // limit of -1, so limit -1 with inbound gives four lines, while a limit of 5 or an outbound
    // endpoint gives three; the destination name is appended directly, so any space before it must
    // come from the bundle text.
    if((destObj.getRedeliveryLimit() == -1) && inbound)
        instructions.add(JmsCloudText.getString(locale,JmsCloudText.SUMMARY_NEXTSTEPS_CONCT_LINE4)+destinationName);
    
    // Arguments in order: icon URL (possibly null), the reference name twice, the section label,
    // its description, the box heading and the instruction lines.
    InstructionsObject instObj = new InstructionsObject(iconUrl,refName, refName, JmsCloudText.getString(locale,JmsCloudText.SUMMARY_NEXTSTEPS_LABEL), JmsCloudText.getString(locale,JmsCloudText.SUMMARY_NEXTSTEPS_DESC), JmsCloudText.getString(locale,JmsCloudText.SUMMARY_NEXTSTEPS_BOX_HEADING), instructions);
    
    // The instruction box goes into the list first, laid out on one row, so it heads the page.
    fields.add(UIFactory.createEditField("JMSNextStep", null, JmsCloudText.getString(locale,JmsCloudText.SUMMARY_NEXTSTEPS_BOX_DESC), false, false, instObj,EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null));

    ISeparatorObject separatorObject = UIFactory.createSeparatorObject();
    // A separator divides the instruction box from the settings that follow.
    fields.add(UIFactory.createEditField("saperator", null, null,separatorObject));
    
    // Display desc if available
    String label =  JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.ENDPOINT_DESC_LABEL);
    String desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.ENDPOINT_DESC_LABEL);
    String description = (String)adapterPluginContext.getContextObject("cloudAdapterDescriptionArtifact");
    // A value of only spaces counts as blank and is skipped; a value that is shown keeps its
    // untrimmed text, and the same test guards every field below.
    if(description!=null && !"".equals(description.trim())){
        TextAreaObject descArea = UIFactory.createTextArea(description, 59, 1, true);
        fields.add(UIFactory.createEditField("descriptionName", label, desc,descArea));
    }
    
    // Display queue or topic name
    label =  JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.DESTINATION_NAME_LABEL);
    desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.DESTINATION_NAME_TIP);
    // The destination name read earlier for the lookup is displayed here too, when not blank.
    if(destinationName!=null && !"".equals(destinationName.trim())){
        TextAreaObject destinationArea = UIFactory.createTextArea(destinationName, 59, 1, true);
        fields.add(UIFactory.createEditField("DestinationName", label, desc,destinationArea));
    }

    // Display connection factory unless it is the default one
    label =  JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.CONN_FACTORY_LABEL);
    desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.CONN_FACTORY_TIP);
    String connFactoryJndi = (String)adapterPluginContext.getContextObject("ConnectionFactoryJNDI");
    // The test runs on the trimmed value, so " weblogic.jms.ConnectionFactory " with spaces is
    // hidden as the default factory too, while any other non-blank value is shown as entered.
    if(connFactoryJndi!=null && !"".equals(connFactoryJndi.trim()) && !"weblogic.jms.ConnectionFactory".equals(connFactoryJndi.trim())){
        TextAreaObject connFactArea = UIFactory.createTextArea(connFactoryJndi, 59, 1, true);
        fields.add(UIFactory.createEditField("ConnectionFactoryJNDI", label, desc,connFactArea));
    }
    
    // Display ActivationSpec Param JmsProvider
    label =  JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.PROVIDER_LABEL);
    desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.PROVIDER_LABEL);
    // Every context value on this page is cast to String, so a value of another type stored under
    // one of these keys throws ClassCastException.
    String jmsProviders = (String)adapterPluginContext.getContextObject("JmsProvider");
    if(jmsProviders!=null && !"".equals(jmsProviders.trim())){
        TextAreaObject jmsProvidersArea = UIFactory.createTextArea(jmsProviders, 59, 1, true);
        fields.add(UIFactory.createEditField("JmsProvider", label, desc,jmsProvidersArea));
    }
    
    // Display ActivationSpec Param JmsComponent
    label =  JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.COMPONENT_LABEL);
    desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.COMPONENT_LABEL);
    String jmsComponent= (String)adapterPluginContext.getContextObject("JmsComponent");
    if(jmsComponent!=null && !"".equals(jmsComponent.trim())){
        TextAreaObject jmsComponentArea = UIFactory.createTextArea(jmsComponent, 59, 1, true);
        // Each field id matches the context key its value came from.
        fields.add(UIFactory.createEditField("JmsComponent", label, desc,jmsComponentArea));
    }
    
    // Display Message type
    label =  JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.MSG_LABEL);
    desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.MSG_LABEL);
    String messageType= (String)adapterPluginContext.getContextObject("MessageType");
    if(messageType!=null && !"".equals(messageType.trim())){
        TextAreaObject messageTypeArea = UIFactory.createTextArea(messageType, 59, 1, true);
        fields.add(UIFactory.createEditField("MessageType", label, desc,messageTypeArea));
    }
    
    // Only one of the two branches runs: outbound shows time to live, priority, unit of order and
    // delivery mode; inbound shows subscriber and message selector.
    if(!inbound){
    
        label =  JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.TTL_LABEL);
        desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.TTL_LABEL);
        String ttl= (String)adapterPluginContext.getContextObject("TimeToLive");
        if(ttl!=null && !"".equals(ttl.trim())){
            TextAreaObject ttlArea = UIFactory.createTextArea(ttl, 59, 1, true);
            fields.add(UIFactory.createEditField("TimeToLive", label, desc,ttlArea));
        }
        
        label =  JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.PRIORITY_LABEL);
        desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.PRIORITY_LABEL);
        String priority= (String)adapterPluginContext.getContextObject("Priority");
        if(priority!=null && !"".equals(priority.trim())){
            TextAreaObject priorityArea = UIFactory.createTextArea(priority, 59, 1, true);
            fields.add(UIFactory.createEditField("Priority", label, desc,priorityArea));
        }
        
        label =  JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.UUO_LABEL);
        desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.UUO_LABEL);
        String unitOfOrder= (String)adapterPluginContext.getContextObject("UnitOfOrder");
        if(unitOfOrder!=null && !"".equals(unitOfOrder.trim())){
            TextAreaObject uooArea = UIFactory.createTextArea(unitOfOrder, 59, 1, true);
            fields.add(UIFactory.createEditField("UnitOfOrder", label, desc,uooArea));
        }
        
        label =  JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.DELIVERY_MODE_LABEL);
        desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.DELIVERY_MODE_LABEL);
        String deliveryMode= (String)adapterPluginContext.getContextObject("DeliveryMode");
        if(deliveryMode!=null && !"".equals(deliveryMode.trim())){
            TextAreaObject deliveryModeArea = UIFactory.createTextArea(deliveryMode, 59, 1, true);
            fields.add(UIFactory.createEditField("DeliveryMode", label, desc,deliveryModeArea));
        }
    }else{
        
        // Inbound endpoints show the subscriber and message selector instead of the sending
        // options.
        label =  JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.SUBS_LABEL);
        desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.SUBS_LABEL);
        String durableSubscriber= (String)adapterPluginContext.getContextObject("Subscriber");
        if(durableSubscriber!=null && !"".equals(durableSubscriber.trim())){
            TextAreaObject dsArea = UIFactory.createTextArea(durableSubscriber, 59, 1, true);
            fields.add(UIFactory.createEditField("Subscriber", label, desc,dsArea));
        }
        
        label =  JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.MSL_LABEL);
        desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.MSL_LABEL);
        String msgSelector= (String)adapterPluginContext.getContextObject("MessageSelector");
        if(msgSelector!=null && !"".equals(msgSelector.trim())){
            TextAreaObject msArea = UIFactory.createTextArea(msgSelector, 59, 1, true);
            fields.add(UIFactory.createEditField("MessageSelector", label, desc,msArea));
        }
    }
    
    // List order is display order: instruction box, separator, description, destination,
    // connection factory, provider, component, message type, then the fields for the chosen
    // direction.
    return fields;
  }

  /**
   * Identifier of the wizard page
   * @return
   */
  public String getPageId() {
    // Fixed identifier for this page, independent of locale.
    return "JmsSummaryPageId";
  }

  /**
   * Name of the wizard page to be fetched from resource bundle
   * @return
   */
  public String getPageName() {
    // Page name, title and welcome text are read from the context's locale at each call; a key
    // missing from that bundle throws MissingResourceException.
    return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), JmsCloudText.SUMMARY_PAGE_NAME);
  }

  /**
   * Title of the wizard page to be fetched from resource bundle
   * @return
   */
  public String getPageTitle() {
    return  JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),JmsCloudText.SUMMARY_PAGE_TITLE);
  }

  /**
   * Not applicable
   * @param editPages
   * @param fields
   * @param pageId
   * @return
   * @throws CloudAdapterException
   */
  public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> editPages,
                                                   LinkedList<EditField> fields,
                                                   String pageId) throws CloudAdapterException {
    // Returns no new page state, because this page collects no input.
    return null;
  }

  /**
   * Help text for the summary page to be fetched from resource bundle
   * @return
   */
  public String getWelcomeText() {
      // The summary text from the bundle serves as this page's welcome text.
      return  JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),JmsCloudText.SUMMARY_PAGE_TEXT);
  }

  /**
   * Not applicable
   * @param editPages
   * @param fields
   * @return
   * @throws CloudAdapterException
   */
  public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> editPages,
                                                  LinkedList<EditField> fields) throws CloudAdapterException {
    // Nothing is written back, because every value on this page was stored by earlier pages.
    return null;
  }

  /**
   * Not applicable
   * @param editPages
   * @param fields
   * @return
   * @throws CloudAdapterException
   */
  public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> editPages,
                                                       LinkedList<EditField> fields) throws CloudAdapterException {
    // Returns no error map, since there is no input here to check.
    return null;
  }
}
