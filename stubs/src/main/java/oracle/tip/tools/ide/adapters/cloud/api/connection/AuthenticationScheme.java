/* Stand-in for the host adapter framework's authentication scheme contract. */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

public interface AuthenticationScheme {
}
