/* Stand-in for the host adapter framework's page state: the pages, the fields and any errors. */
package oracle.tip.tools.adapters.cloud.api;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

public class CloudAdapterPageState {
    private UIError[] uiErrors;

    public CloudAdapterPageState(boolean pagesChanged, LinkedHashMap<String, ICloudAdapterPage> pages,
                                 LinkedList<EditField> fields) {
        // The pages and fields are changed in place; the host reads them from its own lists.
    }

    public UIError[] getUiErrors() {
        return uiErrors;
    }

    public void setUiErrors(UIError[] uiErrors) {
        this.uiErrors = uiErrors;
    }
}
