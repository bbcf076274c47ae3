/*
 * UI action bundling a cloud drawing, an xref entry and an enabled flag, stored in constructor
 * order with no checks.
 */
package app.cloud2;

import app.cad.command.XrefEntry;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

public final class XrefOpenAction extends UiAction {
    public final CloudStorageItem drawing;
    public final XrefEntry xref;
    public final boolean isEnabled;

    public XrefOpenAction(CloudStorageItem cloudStorageItem, XrefEntry xrefEntry, boolean z) {
        this.drawing = cloudStorageItem;
        this.xref = xrefEntry;
        this.isEnabled = z;
    }
}
