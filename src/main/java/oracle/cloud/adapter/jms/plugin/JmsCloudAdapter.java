/*
 * Plugs a JMS connection into the cloud adapter framework. It keeps one shared JmsCloudConnection
 * per plugin context and builds a metadata browser and a runtime metadata generator over that same
 * context. On activation it has JmsAdapterUtil find the WebLogic URL that serves the configured
 * destination over t3. It then stores that URL as a JNDI setting in the "FactoryProperties"
 * connection property.
 */
package oracle.cloud.adapter.jms.plugin;

import java.util.Locale;
import java.util.Properties;

import oracle.cloud.adapter.api.activation.HandlesActivation;
import oracle.cloud.adapter.jms.l10n.JmsCloudText;
import oracle.cloud.adapter.jms.util.JmsAdapterUtil;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeMetadataGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.impl.plugin.AbstractCloudApplicationAdapter;

/**
 * The root class for the adapter which is responsible for creating connection
 * to the adapter.
 *
 */
public class JmsCloudAdapter extends AbstractCloudApplicationAdapter implements HandlesActivation {

    public JmsCloudAdapter(AdapterPluginContext pluginContext) {
        super(pluginContext);
    }

    @Override
    public CloudConnection getConnection() {
        AdapterPluginContext context = getPluginContext();
        // The connection is cached in the context under "adapterConnection", so repeated calls,
        // including the one in handleActivation, share one instance; a value of any other type
        // under that key is replaced.
        Object obj = context.getContextObject("adapterConnection");
        if (obj != null && obj instanceof CloudConnection) {
            return (CloudConnection)obj;
        }
        JmsCloudConnection connection = new JmsCloudConnection(context);
        context.setContextObject("adapterConnection", connection);
        return connection;
    }
    
    
    @Override
    public CloudMetadataBrowser getMetadataBrowser(CloudConnection connection) {
        return new JmsMetadataBrowser(connection, getPluginContext());
    }

    @Override
    public String getName() {
        return getPluginContext().getReferenceBindingName();
    }

    @Override
    public RuntimeMetadataGenerator getRuntimeMetadataGenerator() {
        return new JmsRuntimeMetadataGenerator(getPluginContext());
    }

    @Override
    public void handleActivation(AdapterPluginContext adapterPluginContext) throws CloudApplicationAdapterException {
        // Both context objects must be non-null Properties, because they are read below without a
        // null check.
        Properties newConnectionProperties = (Properties) adapterPluginContext.getContextObject("newConnectionProperties");
        Properties connectionProperties = (Properties) adapterPluginContext.getContextObject("connectionProperties");
        
        String host = newConnectionProperties.getProperty("Host");
        String port = null;
        String isTopic = null;
        String providerUrl = null;
        // Discovery always uses t3 here, whatever protocol the connection is otherwise set up
        // with.
        String protocol = "t3";
        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        
        if(newConnectionProperties.containsKey("Port")){
            port = newConnectionProperties.getProperty("Port");
        }
        
        CloudConnection conn = this.getConnection();
        // isTopic stays null when the key is absent, and is passed on to getDestinationTargetUrl
        // as null.
        if(connectionProperties.containsKey("IsTopic")){
            isTopic = connectionProperties.getProperty("IsTopic");
        }
        //Discover JMS Destination
        try{
            providerUrl = JmsAdapterUtil.getDestinationTargetUrl(adapterPluginContext, conn, protocol, isTopic);
        }catch(Exception e){
            // Any discovery failure becomes a CloudApplicationAdapterException whose text is the
            // localized message followed by the cause's message; the cause itself is not attached.
            throw new CloudApplicationAdapterException(JmsCloudText.getString(locale,
                                                                                "config.destination.target.notfound")+e.getMessage());
        }
        if(null != providerUrl && !"".equals(providerUrl)){
            String factoryProperties = "java.naming.factory.initial=weblogic.jndi.WLInitialContextFactory;java.naming.provider.url="+providerUrl;
            String icsFactoryProperties = connectionProperties.getProperty("IcsFactoryProperties");
           
            String tempFactoryProperties = JmsAdapterUtil.getUpdatedFactoryProperties(factoryProperties,icsFactoryProperties);
            // If merging with IcsFactoryProperties yields null or empty, FactoryProperties keeps
            // its previous value.
            if(null != tempFactoryProperties && !"".equals(tempFactoryProperties)){
                connectionProperties.setProperty("FactoryProperties", tempFactoryProperties);
            }
        }else{
            // A null or empty URL fails with the same localized message but no detail appended.
            throw new CloudApplicationAdapterException(JmsCloudText.getString(locale,"config.destination.target.notfound"));
        }
    }

}
