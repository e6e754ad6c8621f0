/* Stand-in for the host adapter framework's data object (a type). */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;

public interface CloudDataObjectNode {
    QName getName();

    CloudDataObjectNode getParent();

    String getObjectCategory();

    String getDataType();

    boolean isAnonymous();

    Map<String, Object> getNodeAttributes();

    List<String> getFields();

    void addFields(List<String> fields) throws CloudApplicationAdapterException;
}
