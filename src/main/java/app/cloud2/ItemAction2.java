/*
 * A DialogAction carrying one CloudStorageItem, stored without a null check.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

public final class ItemAction2 extends DialogAction {
    public final CloudStorageItem item;

    public ItemAction2(CloudStorageItem cloudStorageItem) {
        this.item = cloudStorageItem;
    }
}
