/* Stand-in for the host's UI field kit: a file upload, holding the file's bytes. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public class FileBrowserObject implements UIObject {
    private byte[] value;

    FileBrowserObject(byte[] value) {
        this.value = value;
    }

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }
}
