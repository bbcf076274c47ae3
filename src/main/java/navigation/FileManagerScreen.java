package navigation;

import app.cloud2.DialogAction;

/** The xrefs palette's request to open the file manager for an xref to attach. */
public final class FileManagerScreen extends DialogAction {
    public static final FileManagerScreen INSTANCE = new FileManagerScreen();

    private FileManagerScreen() {
    }
}
