package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

public final class ItemAction extends DialogAction {
    public final CloudStorageItem item;

    /**
     * Keeps the given item by reference; it is not copied.
     */
    public ItemAction(final CloudStorageItem data) {
        qo.k_2.f(data, "data");
        this.item = data;
    }
}
