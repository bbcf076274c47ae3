/*
 * DialogAction variant carrying a non-null CloudStorageItem; a null argument is reported under the
 * parameter name data.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDataState extends DialogAction {
    public final CloudStorageItem item;

    public ItemDataState(CloudStorageItem cloudStorageItem) {
        super();
        Intrinsics.checkNotNullParameter(cloudStorageItem, "data");
        this.item = cloudStorageItem;
    }
}
