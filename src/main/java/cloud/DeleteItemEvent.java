package cloud;

import app.cloud2.DialogAction;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

/**
 * Screen event that asks the file screen to confirm deleting the item.
 */
public final class DeleteItemEvent extends DialogAction {
    public final CloudStorageItem item;

    public DeleteItemEvent(CloudStorageItem item) {
        this.item = item;
    }
}
