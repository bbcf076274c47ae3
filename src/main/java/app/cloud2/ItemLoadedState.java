/*
 * DialogAction variant holding a non-null CloudStorageItem; the null check reports a null argument
 * as data.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLoadedState extends DialogAction {
    public final CloudStorageItem item;

    public ItemLoadedState(CloudStorageItem cloudStorageItem) {
        super();
        Intrinsics.checkNotNullParameter(cloudStorageItem, "data");
        this.item = cloudStorageItem;
    }
}
