/*
 * DialogAction variant holding a non-null parent CloudStorageItem; the null check runs in the
 * constructor.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.jvm.internal.Intrinsics;

public final class ParentItemState extends DialogAction {
    public final CloudStorageItem parent;

    public ParentItemState(CloudStorageItem cloudStorageItem) {
        super();
        Intrinsics.checkNotNullParameter(cloudStorageItem, "parent");
        this.parent = cloudStorageItem;
    }
}
