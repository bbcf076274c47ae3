package cloud;

import app.cloud2.DialogAction;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

/**
 * Screen event that asks the file screen to confirm removing the item's offline copy.
 */
public final class RemoveOfflineEvent extends DialogAction {
    public final CloudStorageItem item;

    public RemoveOfflineEvent(CloudStorageItem item) {
        this.item = item;
    }
}
