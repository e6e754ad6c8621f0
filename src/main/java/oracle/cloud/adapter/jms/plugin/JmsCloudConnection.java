/*
 * Connects the adapter to a WebLogic JMS server to test the connection, list queues, topics and
 * connection factories, and find the URL that serves a destination. When isOnPremise() and
 * isCloudContext() both hold, each public operation sends a command through sendCommandToAgent,
 * and remoteCall answers it on the agent side. Otherwise it calls WLSJMSDataAccessUtil directly,
 * using the Host and Port connection properties and the credentials from the authentication
 * scheme. Destination lists cross between the two sides as pipe-separated text, which
 * loadWLSJMSData builds and getWLSDestinationsData parses back. getAuthenticationScheme must have
 * run before any direct WebLogic call, because those calls read the cached scheme field.
 */
package oracle.cloud.adapter.jms.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import oracle.cloud.adapter.jms.util.JmsAdapterUtil;
import oracle.tip.tools.adapters.cloud.jms.bean.DestinationType;
import oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser.JMSDestCloudObject;
import oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser.JMSDestObject;
import oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser.JMSParentObject;
import oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser.wls.WLSDestinationType;
import oracle.tip.tools.adapters.cloud.jms.jmsdestbrowser.wls.WLSJMSDataAccessUtil;
import oracle.tip.tools.ide.adapters.cloud.api.connection.AbstractOnPremisesConnection;
import oracle.tip.tools.ide.adapters.cloud.api.connection.AuthenticationScheme;
import oracle.tip.tools.ide.adapters.cloud.api.connection.PingStatus;
import oracle.tip.tools.ide.adapters.cloud.api.connection.UsernamePasswordScheme;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;

public class JmsCloudConnection extends AbstractOnPremisesConnection {
    /**
     * Supplies the plugin ID for agent commands and is the fallback source of connection
     * properties in isOnPremise.
     */
    private AdapterPluginContext pluginContext;
    /**
     * Set only by getAuthenticationScheme; invokePing and the fetch methods read this field
     * directly, so that call must come first or they fail with a NullPointerException.
     */
    private UsernamePasswordScheme authenticationScheme;
    private LoggerService logger;
    private static final String HEADER_DATA = "COMPONENT:NAME:JNDINAME:MODULENAME\n";
    
    public JmsCloudConnection(AdapterPluginContext pluginContext) {
        super(pluginContext.getReferenceBindingName());
        this.pluginContext = pluginContext;
        // Every log call in this class goes through this logger, so the service registry must
        // provide a LoggerService.
        this.logger = (LoggerService) pluginContext.getServiceRegistry().getService(LoggerService.class);
    }
    
    
    @Override
    public Set<String> getPersistentPropertyNames() {
        // A new set is built on each call. handleActivation reads IsTopic and IcsFactoryProperties
        // from these properties and writes FactoryProperties back.
        Set<String> persistent = new HashSet<>();
        persistent.add("ConnectionFactoryLocation");
        persistent.add("FactoryProperties");
        persistent.add("IcsFactoryProperties");
        persistent.add("AcknowledgeMode");
        persistent.add("IsTransacted");
        persistent.add("IsTopic");
        return persistent;
    }

    
    /**
     * Agent-side entry point. Command names match ignoring case. An unknown command returns null,
     * and an unknown "param_cmd" returns an empty map. Failures are never thrown: the message goes
     * under "error", which getJMSDestinations and getJMSDestinationTargetUrl read when "data" is
     * absent. The message may be null.
     */
    @Override
    public Object remoteCall(String command, Object input) {
        // Clears the cloud-context flag on this instance before the command runs on the agent
        // side.
        this.setCloudContext(false);
        Object result = null;
        if(command.equalsIgnoreCase("ping")){
            logger.logInfo("*** In remoteCall ***");
            // invokePing folds any failure into the PingStatus it returns, so the caller's ping()
            // receives a PingStatus instead of an exception.
            result = invokePing();
        }else if(command.equalsIgnoreCase("browseMetadata")){
            try{
                // The map exists before any parsing, so the catch block below always has a map to
                // add its "error" entry to.
                result = new HashMap<String, String>();
                // The input must be a Properties object; a failed cast lands in the catch block,
                // and its message goes under "error".
                Properties inprops = (Properties) input;
                String cmdName = (String)inprops.get("param_cmd");
                logger.logInfo("*** ICS jmsCmd: "+cmdName);
                String type = null;
                String dest = null;
                String protocol = null;
                
                if(cmdName.equalsIgnoreCase("getJMSDestinations")){
                    // "data" holds the text from loadWLSJMSData, which getJMSDestinations turns
                    // back into objects through getWLSDestinationsData.
                    type = (String)inprops.get("param_type");
                    ((Map)result).put("data", loadWLSJMSData(type));
                }else if(cmdName.equalsIgnoreCase("getJMSDestinationTargetUrl")){
                    type = (String)inprops.get("param_type");
                    dest = (String)inprops.get("param_dest");
                    // The protocol comes from the caller here, whereas listing always uses t3.
                    protocol = (String)inprops.get("param_protocol");
                    ((Map)result).put("data", loadWLSJMSDestinationTargetUrl(protocol, dest, type));
                }
            }catch(Exception e){
                logger.logSevere("Error while fetching data "+e.getMessage());
                ((Map)result).put("error", e.getMessage());
            }
        }
        return result;
    }
    
    
    private List<JMSDestCloudObject> getWLSDestinationsData(String destinationData){
        int i = 0;
        String content = "";
        String[] values = null;
        List<JMSDestCloudObject> objList = new ArrayList<JMSDestCloudObject>();
        if(null != destinationData && !"".equals(destinationData)){
            // The pattern accepts both \n and \r\n. String.split drops trailing empty strings, so
            // the final newline written by loadWLSJMSData adds no empty line.
            String[] lines = destinationData.split("\\r?\\n");
            int lineCount = lines.length;
            for (i = 0; i < lineCount; i++) {
                if(i ==0){
                    logger.logInfo(" **** HEADER ****** ");
                }else{
                    content = lines[i];
                    values = content.split("\\|");
                    // For "Q1|jms/Q1|M1|Queue|false|5" this builds the object from Q1, jms/Q1, M1
                    // and Queue; the checks below then read false and 5.
                    JMSDestCloudObject jmsDestCloudObject = new JMSDestCloudObject(values[0], values[1], values[2],values[3]);
                    // The fifth and sixth fields are applied only to Queue and Topic lines.
                    // Connection factory lines have four fields, so the length checks skip them.
                    // Boolean.valueOf yields true only for "true", ignoring case.
                    if(values.length > 4 && ("Queue".equals(jmsDestCloudObject.getType())||"Topic".equals(jmsDestCloudObject.getType())) && null != values[4] && !"".equals(values[4])){
                        jmsDestCloudObject.setDistributed(Boolean.valueOf(values[4]));
                    }
                    if(values.length > 5 && ("Queue".equals(jmsDestCloudObject.getType())||"Topic".equals(jmsDestCloudObject.getType())) && null != values[5] && !"".equals(values[5])){
                        // Integer.valueOf throws NumberFormatException on a non-numeric field, and
                        // that exception propagates out of getJMSDestinations.
                        jmsDestCloudObject.setRedeliveryLimit(Integer.valueOf(values[5]));
                    }
                    objList.add(jmsDestCloudObject);
                }
            }
            logger.logInfo(" **** DESTINATIONS COUNT ****** "+lineCount);
        }
        return objList;
    }
    
    
    private Object invokePing(){
        PingStatus status = null;
        // Uses the Host and Port connection properties directly; the onPremise flag plays no part
        // here.
        String host = getConnectionProperties().getProperty("Host");
        String port = getConnectionProperties().getProperty("Port");
        String user = authenticationScheme.getUserName();
        String password = authenticationScheme.getPassword();
        try{
            //Ping test
            JmsAdapterUtil.ping(host, port, user, password);
            status = new PingStatus(true);
        }catch(Exception e){
            logger.logSevere(e.getMessage());
            // Failures are not thrown; they are returned inside a failed PingStatus whose message
            // carries the cause's text.
            status = new PingStatus(new Exception("Test connection failed. Please ensure you are providing correct Weblogic JMS Admin host and port. Error Details : "+e.getMessage()));
        }
        return status;
    }
    
    
    @Override
    public AuthenticationScheme getAuthenticationScheme() {
        // Created once and cached, so every later caller and every fetch method shares the same
        // credentials object.
        if (this.authenticationScheme == null) {
            this.authenticationScheme = new UsernamePasswordScheme(this.pluginContext, this);
        }
        return this.authenticationScheme;
    }
    
    
    @Override
    public PingStatus ping() {
        PingStatus status = null;
        if(isOnPremise() && isCloudContext()){
            logger.logInfo("in ping rc ******************************************************");
            // The agent answers through remoteCall("ping"), which runs invokePing there.
            Object returnedStatus = sendCommandToAgent(pluginContext.getPluginID(), "ping", null);
            // The agent reply may be an Exception instead of a PingStatus; it is wrapped in a
            // failed status, not thrown.
            if(returnedStatus instanceof Exception){
                status = new PingStatus((Throwable)returnedStatus);
            }else{
                status = (PingStatus) returnedStatus;
            }
        }else{
            logger.logInfo("in ping Non rc ******************************************************");
            // The local branch pings WebLogic directly from this process.
            status = (PingStatus) invokePing();
        }
        return status;
    }
    
    
    /**
     * API to fetch destinations from Weblogic Server
     *
     * Connection Parameters used are:
     * host
     * port
     * username
     * password
     * @param type DestinationType from UI.
     * @return A parsed map of JMS destination types and their corresponding destination list.
     * @throws Exception when the method fails to execute.
     */
    public Map<String, List<JMSDestCloudObject>> getJMSDestinations(DestinationType type) throws Exception {
        // The map starts empty and is returned unchanged when the agent's reply is neither a Map
        // nor an Exception.
        Map<String, List<JMSDestCloudObject>> destinationsMap = new HashMap<String, List<JMSDestCloudObject>>();
        // The cast requires a WLSDestinationType; its enum name is what crosses to the agent as
        // param_type.
        String paramType = ((WLSDestinationType)type).name();
        if(isOnPremise() && isCloudContext()){
            logger.logInfo("in getJMSDestinations rc ******************************************************");
            Properties inprops = new Properties();
            inprops.put("param_cmd", "getJMSDestinations");
            inprops.put("param_type", paramType);
            Object returnedStatus = sendCommandToAgent(pluginContext.getPluginID(), "browseMetadata", inprops);
            if(returnedStatus instanceof Map){
                Object data = ((Map)returnedStatus).get("data");
                if(data == null){
                    // A missing "data" entry means the agent recorded a failure; a missing or null
                    // "error" value leaves the message empty.
                    data = ((Map)returnedStatus).get("error");
                    String errorMsg = "";
                    if(data != null){
                        errorMsg = (String)data;
                    }
                    logger.logWarning("Error while fetching data "+errorMsg);
                    throw new Exception("Error while fetching data "+errorMsg);
                }
                List<JMSDestCloudObject> objList = getWLSDestinationsData((String)data);
                // Every remote reply that reaches this line produces the three keys Queues, Topics
                // and ConnectionFactories, even when their lists are empty.
                destinationsMap = parseWLSJMSDataRemote(objList);
            }else if(returnedStatus instanceof Exception){
                Exception exception = (Exception)returnedStatus;
                logger.logWarning("Error while fetching data " + exception.getMessage());
                // The agent's exception is kept as the cause of the new one.
                throw new Exception("Error while fetching data " + exception.getMessage(), exception);
            }else{
                logger.logInfo("*** No Data Returned **** ");
            }
            
        }else{
            logger.logInfo("in getJMSDestinations Non rc ******************************************************");
            List<JMSParentObject>  destList = fetchWLSJMSDestinations(paramType);
            
            if(null != destList){
                // Connection factories are fetched only when the destination list is non-null, and
                // are appended to it, so the parser treats them as more parent entries.
                List<JMSParentObject> cfList = fetchWLSJMSConnectionFactories(null);
                if(null != cfList){
                    destList.addAll(cfList);
                }
            }
            // A null destList is allowed, because parseWLSJMSDataLocal iterates an empty list in
            // that case.
            destinationsMap = parseWLSJMSDataLocal(destList);
        }
        return destinationsMap;
    }
    
    
    /**
     * Fetches JMS destinations using WLS Data Access method to get the directory structure
     * @param type DestinationType from UI.
     * @return A directory structure containing the list of JMS destinations and their corresponding details.
     * @throws Exception when the method fails to execute.
     */
    private List<JMSParentObject> fetchWLSJMSDestinations(String type) throws Exception{
        String host = getConnectionProperties().getProperty("Host");
        String port = getConnectionProperties().getProperty("Port");
        String user = authenticationScheme.getUserName();
        String password = authenticationScheme.getPassword();
        logger.logInfo("*** Connection params - "+host+" **** "+port+" **** "+user+" **** ");
        List<JMSParentObject> destinations = null;
        // valueOf throws IllegalArgumentException when type is not a WLSDestinationType name.
        WLSDestinationType filter = WLSDestinationType.valueOf(type);
        // Listing always uses t3, regardless of the protocol used for target URL lookups.
        destinations = WLSJMSDataAccessUtil.getJMSDestinations("t3", host, port, user, password, filter);
        logger.logInfo("*** Destination details - "+(null != destinations ?destinations.size():"No Data returned"));
        return destinations;
    }
    
    
    /**
     * Method used to parse the destination data fetched from WLS
     * @param destinations Destination list obtained from getWLSDestinationsData method
     * @return A hash map that contains the full list of destinations along with Object types
     */
    private Map<String, List<JMSDestCloudObject>> parseWLSJMSDataRemote(List<JMSDestCloudObject> destinations){
        Map<String, List<JMSDestCloudObject>> destinationsMap = new HashMap<String, List<JMSDestCloudObject>>();
        List<JMSDestCloudObject> queues = new ArrayList<JMSDestCloudObject>();
        List<JMSDestCloudObject> topics = new ArrayList<JMSDestCloudObject>();
        List<JMSDestCloudObject> connectionFactories = new ArrayList<JMSDestCloudObject>();
        // Entries whose type is anything other than Queue, Topic or ConnectionFactory are dropped.
        for(JMSDestCloudObject object:destinations){
            if("Queue".equals(object.getType())){
                queues.add(object);
            }else if("Topic".equals(object.getType())){
                topics.add(object);
            }else if("ConnectionFactory".equals(object.getType())){
                connectionFactories.add(object);
            }
        }
        destinationsMap.put("Queues", queues);
        destinationsMap.put("Topics", topics);
        destinationsMap.put("ConnectionFactories", connectionFactories);
        return destinationsMap;
    }
    
    
    private Map<String, List<JMSDestCloudObject>> parseWLSJMSDataLocal(List<JMSParentObject> allDestinations){
        Map<String, List<JMSDestCloudObject>> destinationsMap = new HashMap<String, List<JMSDestCloudObject>>();
        List<JMSDestCloudObject> queues = new ArrayList<JMSDestCloudObject>();
        List<JMSDestCloudObject> topics = new ArrayList<JMSDestCloudObject>();
        List<JMSDestCloudObject> connectionFactories = new ArrayList<JMSDestCloudObject>();
        // A null list is iterated as empty, and parents with null or empty children are skipped.
        for(JMSParentObject currentObj:null != allDestinations ? allDestinations : new ArrayList<JMSParentObject>()){
            if(null != currentObj.getChildren() && currentObj.getChildren().size() > 0){
                List<JMSDestObject> children = currentObj.getChildren();
                Iterator<JMSDestObject> iterator = children.iterator();
                while(iterator.hasNext()){
                    JMSDestObject jmsDestObject = iterator.next();
                    if(null != jmsDestObject){
                        // The parent's name becomes the third constructor argument, the same value
                        // loadWLSJMSData writes as the third field.
                        JMSDestCloudObject jmsDestCloudObject = new JMSDestCloudObject(jmsDestObject.getName(),jmsDestObject.getJndiName(),currentObj.getName());
                        // Queue is checked before topic and connection factory, so a child that
                        // reports more than one of these lands only in the first matching list.
                        if(jmsDestObject.isQueue()){
                            jmsDestCloudObject.setType("Queue");
                            jmsDestCloudObject.setDistributed(jmsDestObject.isDistributed());
                            jmsDestCloudObject.setRedeliveryLimit(jmsDestObject.getRedeliveryLimit());
                            queues.add(jmsDestCloudObject);
                        }else if(jmsDestObject.isTopic()){
                            jmsDestCloudObject.setType("Topic");
                            jmsDestCloudObject.setDistributed(jmsDestObject.isDistributed());
                            jmsDestCloudObject.setRedeliveryLimit(jmsDestObject.getRedeliveryLimit());
                            topics.add(jmsDestCloudObject);
                        }else if(jmsDestObject.isConnectionFactory()){
                            // Connection factories carry no distributed flag or redelivery limit.
                            jmsDestCloudObject.setType("ConnectionFactory");
                            connectionFactories.add(jmsDestCloudObject);
                        }
                    }
                }
            }
        }
        destinationsMap.put("Queues", queues);
        destinationsMap.put("Topics", topics);
        destinationsMap.put("ConnectionFactories", connectionFactories);
        return destinationsMap;
    }
    
    /**
     * Agent-side counterpart of getWLSDestinationsData: it fetches destinations and connection
     * factories from WebLogic and writes each child as a pipe-separated line under HEADER_DATA, in
     * the field order that parser expects.
     */
    private String loadWLSJMSData(String type) throws Exception{
        List<JMSParentObject> allDestinations = fetchWLSJMSDestinations(type);
        if(null != allDestinations){
            List<JMSParentObject> cfs = fetchWLSJMSConnectionFactories(null);
            if(null != cfs){
                allDestinations.addAll(cfs);
            }
        }
        StringBuffer destinationData = new StringBuffer(HEADER_DATA);
        for(JMSParentObject currentObj:null != allDestinations ? allDestinations : new ArrayList<JMSParentObject>()){
            if(null != currentObj.getChildren() && currentObj.getChildren().size() > 0){
                List<JMSDestObject> children = currentObj.getChildren();
                Iterator<JMSDestObject> iterator = children.iterator();
                while(iterator.hasNext()){
                    JMSDestObject jmsDestObject = iterator.next();
                    if(null != jmsDestObject){
                        if(jmsDestObject.isQueue()){
                            // A queue Q1 with JNDI name jms/Q1 under M1, not distributed, with a
                            // redelivery limit of 5, is written as "Q1|jms/Q1|M1|Queue|false|5".
                            destinationData.append(jmsDestObject.getName()+"|"+jmsDestObject.getJndiName()+"|"+currentObj.getName()+"|"+"Queue"+"|"+jmsDestObject.isDistributed()+"|"+jmsDestObject.getRedeliveryLimit()+"\n");
                        }else if(jmsDestObject.isTopic()){
                            destinationData.append(jmsDestObject.getName()+"|"+jmsDestObject.getJndiName()+"|"+currentObj.getName()+"|"+"Topic"+"|"+jmsDestObject.isDistributed()+"|"+jmsDestObject.getRedeliveryLimit()+"\n");
                        }else if(jmsDestObject.isConnectionFactory()){
                            // Connection factory lines carry only four fields, matching the length
                            // checks in getWLSDestinationsData.
                            destinationData.append(jmsDestObject.getName()+"|"+jmsDestObject.getJndiName()+"|"+currentObj.getName()+"|"+"ConnectionFactory"+"\n");
                        }
                    }
                }
            }
        }
        return destinationData.toString();
    }
    
   
    
    /**
     * This method is used to fetch the target host and port url from a queue/topic
     *
     * @param protocol the protocol to use for discovery
     * @param jndiName the destination JNDI Name
     * @param type the destination type i.e. Queue or Topic
     * @return The discovered destination url
     * @throws Exception when the method fails to execute
     */
    public String getJMSDestinationTargetUrl(String protocol, String jndiName,DestinationType type) throws Exception{
        String url = null;
        // The cast requires a WLSDestinationType; loadWLSJMSDestinationTargetUrl on the agent
        // rebuilds it from this name.
        String paramType = ((WLSDestinationType)type).name();
        try{
            if(isOnPremise() && isCloudContext()){
                logger.logInfo("in getJMSDestinationTargetUrl rc ******************************************************");
                Properties inprops = new Properties();
                inprops.put("param_cmd", "getJMSDestinationTargetUrl");
                inprops.put("param_type", paramType);
                inprops.put("param_dest", jndiName);
                inprops.put("param_protocol", protocol);
                Object returnedStatus = sendCommandToAgent(pluginContext.getPluginID(), "browseMetadata", inprops);
                if(returnedStatus instanceof Map){
                    url = (String)((Map)returnedStatus).get("data");
                    // A failed lookup comes back under "error" with no "data".
                    if(url == null && ((Map)returnedStatus).containsKey("error")){
                        throw new Exception("Error while fetching data " + ((Map)returnedStatus).get("error"));
                    }
                }else if(returnedStatus instanceof Exception){
                    Exception exception = (Exception)returnedStatus;
                    logger.logWarning("Error while fetching data " + exception.getMessage());
                    throw new Exception("Error while fetching data " + exception.getMessage(), exception);
                }else{
                    logger.logInfo("*** No Data Returned **** ");
                }
            }else{
                logger.logInfo("in getJMSDestinationTargetUrl Non rc ******************************************************");
                // The protocol is passed through as given, so handleActivation's "t3" reaches
                // WebLogic unchanged.
                url = fetchWLSJMSDestinationTargetUrl(protocol,jndiName,type);
            }
        }catch(Exception e){
            logger.logSevere("Error while fetching destination's target details "+e.getMessage());
            // The same exception is rethrown after logging, so callers see the messages built
            // above.
            throw e;
        }
        return url;
    }
    
    
    private String loadWLSJMSDestinationTargetUrl(String protocol, String jndiName, String type) throws Exception{
        // An unknown type name throws IllegalArgumentException, which remoteCall records under
        // "error".
        DestinationType destType = WLSDestinationType.valueOf(type);
        return fetchWLSJMSDestinationTargetUrl(protocol,jndiName,destType);
    }
    
    
    /**
     * Both callers pass null for moduleName.
     */
    private List<JMSParentObject> fetchWLSJMSConnectionFactories(String moduleName) throws Exception{
        String host = getConnectionProperties().getProperty("Host");
        String port = getConnectionProperties().getProperty("Port");
        String user = authenticationScheme.getUserName();
        String password = authenticationScheme.getPassword();
        logger.logInfo("*** Connection params - "+host+" **** "+port+" **** "+user+" **** ");
        List<JMSParentObject> cfs = WLSJMSDataAccessUtil.getJMSConnectionFactories("t3", host, port, user, password, moduleName, false);
        logger.logInfo("*** Connection Factories details - "+(null != cfs ?cfs.size():"No Data returned"));
        return cfs;
    }
    
    
    private String fetchWLSJMSDestinationTargetUrl(String protocol, String jndiName, DestinationType filter) throws Exception {
        String host = getConnectionProperties().getProperty("Host");
        String port = getConnectionProperties().getProperty("Port");
        String user = authenticationScheme.getUserName();
        String password = authenticationScheme.getPassword();
        logger.logInfo("*** Connection params - "+host+" **** "+port+" **** "+user);
        // The result may be null; it is logged and returned as is, and handleActivation then fails
        // with its not-found message.
        String url = WLSJMSDataAccessUtil.getJMSDestinationTargetUrl(protocol, host, port, user, password, jndiName, filter);
        logger.logInfo("*** Connection Url - "+(null != url ? url :"No Target URL found for JNDI "+jndiName));
        return url;
    }
    
    
    /*
     * Reads the "onPremise" flag from the connection properties, falling back
     * to the connection properties held in the plugin context
     */
    public boolean isOnPremise() {
        
        // The default is false when neither source has the key.
        boolean flag = false;
        Properties properties = getConnectionProperties();
        if (properties != null && properties.stringPropertyNames().contains("onPremise")) {
            String str = properties.getProperty("onPremise");
            // Boolean.parseBoolean yields true only for "true", ignoring case. A present "false"
            // here stops the fallback below from being consulted.
            flag = Boolean.parseBoolean(str);
        } else {
            // Consulted only when the connection's own properties are null or lack the key.
            properties = (Properties)pluginContext.getContextObject("connectionProperties");
            if (properties != null && properties.stringPropertyNames().contains("onPremise")) {
                String str = properties.getProperty("onPremise");
                flag = Boolean.parseBoolean(str);
            }
        }
        return flag;
    }
}
