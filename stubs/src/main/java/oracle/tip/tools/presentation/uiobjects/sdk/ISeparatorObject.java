/* Stand-in for the host's UI field kit: a separator line. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public interface ISeparatorObject extends UIObject {
}
