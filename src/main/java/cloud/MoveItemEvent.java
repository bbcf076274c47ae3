package cloud;

import app.cloud2.DialogAction;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

/**
 * Screen event that asks the file screen to pick the folder the item moves to.
 */
public final class MoveItemEvent extends DialogAction {
    public final CloudStorageItem item;

    public MoveItemEvent(CloudStorageItem item) {
        this.item = item;
    }
}
