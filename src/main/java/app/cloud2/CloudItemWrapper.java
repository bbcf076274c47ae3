package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

public final class CloudItemWrapper extends DialogAction {
    public final CloudStorageItem item;

    /**
     * Keeps the given item by reference; it is not copied.
     */
    public CloudItemWrapper(final CloudStorageItem source) {
        qo.k_2.f(source, "source");
        this.item = source;
    }
}
