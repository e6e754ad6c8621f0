/* Stand-in for the host adapter framework's invocation styles. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

public enum InvocationStyle {
    ONEWAY
}
