/*
 * Stand-in for the host adapter framework's schema parsing helper: reads an XSD with the JDK's DOM
 * and gives one reference per top-level element, keyed by the element's name.
 */
package oracle.tip.tools.ide.adapters.cloud.impl.util.rest;

import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParserException;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectNodeImpl;

public class RESTHelper {

    public static Map<String, CloudDataObjectReference> parseSchema(byte[] schemaBytes, AdapterPluginContext context)
        throws MetadataParserException {
        Element schema;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            schema = factory.newDocumentBuilder().parse(new ByteArrayInputStream(schemaBytes)).getDocumentElement();
        } catch (Exception e) {
            throw new MetadataParserException("The schema cannot be read: " + e.getMessage(), e);
        }
        String targetNamespace = schema.getAttribute("targetNamespace");
        Map<String, CloudDataObjectReference> references = new LinkedHashMap<String, CloudDataObjectReference>();
        for (Node node = schema.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element) || !XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(node.getNamespaceURI())
                || !"element".equals(node.getLocalName())) {
                continue;
            }
            Element element = (Element) node;
            QName elementName = new QName(targetNamespace, element.getAttribute("name"));
            String type = element.getAttribute("type");
            CloudDataObjectNodeImpl dataObject;
            if (type.isEmpty()) {
                dataObject = new CloudDataObjectNodeImpl(null, elementName, "COMPLEX", elementName.getLocalPart(), true);
            } else {
                String prefix = type.contains(":") ? type.substring(0, type.indexOf(':')) : null;
                String localType = type.substring(type.indexOf(':') + 1);
                QName typeName = new QName(element.lookupNamespaceURI(prefix), localType);
                dataObject = new CloudDataObjectNodeImpl(null, typeName, "COMPLEX", localType, false);
            }
            references.put(elementName.getLocalPart(), new CloudDataObjectReference(elementName, dataObject));
        }
        return references;
    }
}
