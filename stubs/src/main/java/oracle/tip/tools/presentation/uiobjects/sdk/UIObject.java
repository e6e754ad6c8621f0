/* Stand-in for the host's UI field kit: the value shown by a field. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public interface UIObject {
}
