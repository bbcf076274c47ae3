package cloud;

import app.cloud2.DialogAction;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

/**
 * Screen event that asks the file screen for the item's new name.
 */
public final class RenameItemEvent extends DialogAction {
    public final CloudStorageItem item;

    public RenameItemEvent(CloudStorageItem item) {
        this.item = item;
    }
}
