/*
 * Chains two lookups for finding an item's parent. On receiving an item it asks the provider for
 * that item's parent remote id and, when the id is non-empty, requests the parent's info with the
 * stored options and cache. The outer callback is handed straight on, so it receives the parent or
 * that lookup's error. A null or empty parent id reports an invalid-parent-id error instead, and
 * errors from the first lookup pass through unchanged.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

// Looks up the parent of the received item, or reports an invalid parent id.
public final class ParentItemCallback implements Callback1 {
    public final AutodeskDriveProvider provider;
    public final Callback1 callback;
    /**
     * Options and cache are not read here; they are only forwarded to the parent lookup.
     */
    public final HashMap options;
    public final HashMap cache;

    public ParentItemCallback(AutodeskDriveProvider provider,
        Callback1 callback, HashMap options, HashMap cache) {
        this.provider = provider;
        this.callback = callback;
        this.options = options;
        this.cache = cache;
    }


    @Override public void onError(ErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        // Passes the first lookup's error through as is, so the outer callback cannot tell which
        // step failed.
        this.callback.onError(errorCode);
    }

    @Override public void onSuccess(Object item) {
        Item currentItem = (Item) item;
        Intrinsics.checkNotNullParameter(currentItem, "item");
        String parentId = this.provider.getParentRemoteId(currentItem);
        // Null and empty ids both fall through to the error below.
        if (parentId != null) {
            if (parentId.length() != 0) {
                // The return keeps the error report below from also running after a successful
                // hand-off.
                this.provider.getItemInfo(this.options, parentId, true, cache, this.callback);
                return;
            }
        }

        // The error uses the provider's own code and category, so the caller can match it against
        // INVALID_PARENT_ID.
        CategorizedErrorCode error = new CategorizedErrorCode(
            AutodeskDriveProvider.DriveProviderErrorCode.INVALID_PARENT_ID.getCode(),
            AutodeskDriveProvider.DriveProviderErrorCategory.INSTANCE,
            null, 4, null);

        this.callback.onError(error);
    }
}
