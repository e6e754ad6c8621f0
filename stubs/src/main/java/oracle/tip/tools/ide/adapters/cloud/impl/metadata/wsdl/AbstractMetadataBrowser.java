/* Stand-in for the host adapter framework's base metadata browser: its model is the context's. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl;

import java.util.List;

import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParser;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;

public abstract class AbstractMetadataBrowser implements CloudMetadataBrowser {
    private final AdapterPluginContext context;

    protected AbstractMetadataBrowser(CloudConnection connection, AdapterPluginContext context) {
        this.context = context;
    }

    protected AdapterPluginContext getContext() {
        return context;
    }

    protected CloudApplicationModel getModel() {
        return context.getCloudApplicationModel();
    }

    protected abstract boolean filterByAPINodes();

    protected abstract List<MetadataParser> getMetadataParsers();

    protected abstract String getVersion();

    protected abstract void parseMetadata(MetadataParser parser, AdapterPluginContext context)
        throws CloudApplicationAdapterException;
}
