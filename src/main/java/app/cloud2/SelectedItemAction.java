/*
 * UI action carrying one selected cloud storage item, stored as given without checks.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

public final class SelectedItemAction extends UiAction {
    public final CloudStorageItem item;

    public SelectedItemAction(CloudStorageItem clouditem) {
        item = clouditem;
    }
}
