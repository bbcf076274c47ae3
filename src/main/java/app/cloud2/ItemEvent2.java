/*
 * A DialogAction carrying one CloudStorageItem, distinct by type from ItemEvent.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

public final class ItemEvent2 extends DialogAction {

    public final CloudStorageItem item;

    public ItemEvent2(CloudStorageItem item) {
        this.item = item;
    }
}
