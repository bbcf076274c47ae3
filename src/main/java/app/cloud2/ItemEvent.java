/*
 * A DialogAction carrying one CloudStorageItem, stored without a null check.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

public final class ItemEvent extends DialogAction {

    public final CloudStorageItem item;

    public ItemEvent(CloudStorageItem item) {
        this.item = item;
    }
}
