/* Stand-in for the host adapter framework's schema helper. */
package oracle.tip.tools.ide.adapters.cloud.impl.generation.wsdl;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class SchemaUtil {

    /** The namespace suffix given to a schema with no target namespace: the binding name and side. */
    public static String getSurrogateNamespaceSuffix(AdapterPluginContext context, String side) {
        return "/" + context.getReferenceBindingName() + side;
    }
}
