package app.editor;

import app.cloud2.DialogAction;
import java.util.List;

/**
 * Screen action: shows the given pages (each a Parcelable) in the IxvaRex dialog.
 */
public final class IxvaRexPagesScreen extends DialogAction {
    public final List pages;

    public IxvaRexPagesScreen(List pages) {
        this.pages = pages;
    }
}
