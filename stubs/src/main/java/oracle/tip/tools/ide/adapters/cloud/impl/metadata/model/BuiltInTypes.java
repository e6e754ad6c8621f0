/* Stand-in for the host adapter framework's built-in XML schema types. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.HashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;

public class BuiltInTypes {
    public static final String BASE64B_TYPE = "base64Binary";

    private static final Map<String, CloudDataObjectNode> BUILT_INS = new HashMap<String, CloudDataObjectNode>();

    public static synchronized CloudDataObjectNode getBuiltIn(String type) {
        return BUILT_INS.computeIfAbsent(type, t -> new CloudDataObjectNodeImpl(null,
                new QName(XMLConstants.W3C_XML_SCHEMA_NS_URI, t), "BUILTIN", t, false));
    }
}
