/*
 * Chains two lookups. When an item arrives through onSuccess, it asks the provider for that item's
 * parent remote id and requests the parent's info with the same maps and callback, so the outer
 * callback is handed the parent, not the item. An error from the first lookup is passed straight
 * to the callback.
 */
package com.evrinex.autocad.crosscloudfs.acaddm;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * On success, fetches the item info of the received item's parent; errors are forwarded to the callback.
 */
public final class ParentLookupCallback implements Callback1 {
    public final AcadDMProvider provider;
    public final Callback1 callback;
    public final HashMap itemMap;
    public final HashMap infoMap;

    public ParentLookupCallback(AcadDMProvider provider, Callback1 callback, HashMap itemMap, HashMap infoMap) {
        this.provider = provider;
        this.callback = callback;
        this.itemMap = itemMap;
        this.infoMap = infoMap;
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
    public void onError(ErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.callback.onError(errorCode);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
    public void onSuccess(Object param0) {
        Item item = (Item) param0;
        Intrinsics.checkNotNullParameter(item, "item");
        AcadDMProvider acadDMProvider = this.provider;
        String parentRemoteId = acadDMProvider.getParentRemoteId(item);
        // A null or empty parent id ends the chain with an INVALID_PARENT_ID error instead of a
        // second request.
        if (parentRemoteId == null || parentRemoteId.length() == 0) {
            this.callback.onError(acadDMProvider.createCategorizedErrorCode(AcadDMProvider.AcadDMProviderErrorCode.INVALID_PARENT_ID.getCode()));
        } else {
            // The true flag and both maps are passed through unchanged; this object's callback
            // receives the result.
            this.provider.getItemInfo(this.itemMap, parentRemoteId, true, this.infoMap, this.callback);
        }
    }
}
