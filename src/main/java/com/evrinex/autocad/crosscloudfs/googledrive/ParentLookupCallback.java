/*
 * A Callback1 that takes an item, asks GDriveProvider for that item's parent remote id, and starts
 * an id-based getItemInfo call for it, passing along the wrapped callback. A null or empty parent
 * id reports INVALID_PARENT_ID in the GDrive error category. Incoming errors are forwarded
 * unchanged.
 */
package com.evrinex.autocad.crosscloudfs.googledrive;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ParentLookupCallback implements Callback1 {
    public final GDriveProvider provider;
    public final Callback1 callback;
    public final HashMap connectionData;
    public final HashMap data;

    /**
     * The third argument becomes connectionData and the fourth becomes data, which is the order
     * getItemInfo takes them in.
     */
    public ParentLookupCallback(GDriveProvider gDriveProvider, Callback1 callback1, HashMap hashMap, HashMap hashMap2) {
        provider = gDriveProvider;
        data = hashMap2;
        callback = callback1;
        connectionData = hashMap;
    }

    @Override
    public final void onError(ErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        callback.onError(errorCode);
    }

    @Override
    public final void onSuccess(Object obj) {
        Item item = (Item) obj;
        // A non-Item result throws ClassCastException and a null item fails the parameter check,
        // so neither case reaches callback.
        Intrinsics.checkNotNullParameter(item, "item");
        String parentRemoteId = provider.getParentRemoteId(item);
        if (parentRemoteId != null) {
            boolean z = true;
            if (parentRemoteId.length() != 0) {
                z = false;
            }
            if (!z) {
                // The lookup is given the wrapped callback rather than this object, so its outcome
                // never comes back through this class.
                provider.getItemInfo(connectionData, parentRemoteId, true, data, callback);
                return;
            } else {
                callback.onError(new CategorizedErrorCode(GDriveProvider.GDriveProviderErrorCode.INVALID_PARENT_ID.getCode(), GDriveProvider.GDriveProviderErrorCategory.INSTANCE, null, 4, null));
                return;
            }
        }
        callback.onError(new CategorizedErrorCode(GDriveProvider.GDriveProviderErrorCode.INVALID_PARENT_ID.getCode(), GDriveProvider.GDriveProviderErrorCategory.INSTANCE, null, 4, null));
    }
}
