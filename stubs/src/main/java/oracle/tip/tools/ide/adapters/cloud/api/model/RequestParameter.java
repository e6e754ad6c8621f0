/* Stand-in for the host adapter framework's request parameter. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

public interface RequestParameter {
    String getName();

    CloudDataObjectNode getDataType();
}
