/* Stand-in for the host adapter framework's reference to a data object: a schema element. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import javax.xml.namespace.QName;

public class CloudDataObjectReference {
    private final QName qualifiedName;
    private final CloudDataObjectNode dataObject;

    public CloudDataObjectReference(QName qualifiedName, CloudDataObjectNode dataObject) {
        this.qualifiedName = qualifiedName;
        this.dataObject = dataObject;
    }

    public String getName() {
        return qualifiedName.getLocalPart();
    }

    public QName getQualifiedName() {
        return qualifiedName;
    }

    public CloudDataObjectNode getDataObject() {
        return dataObject;
    }
}
