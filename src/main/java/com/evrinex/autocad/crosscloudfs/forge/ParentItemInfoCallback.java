/*
 * Walks one step up the item tree. When an item's info arrives, it looks up the parent's remote id
 * through the provider and asks for the parent's info with the same path and result maps and the
 * same caller callback. An error from the first lookup is passed on unchanged.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;

import java.util.HashMap;

public final class ParentItemInfoCallback implements Callback1<Item> {
    public final Callback1 $callback;
    public final HashMap $pathMap;
    public final HashMap $resultMap;
    public final ForgeProvider this$0;

    public ParentItemInfoCallback(ForgeProvider forgeProvider, Callback1 callback1, HashMap hashMap, HashMap hashMap2) {
        this.this$0 = forgeProvider;
        this.$callback = callback1;
        this.$pathMap = hashMap;
        this.$resultMap = hashMap2;
    }

    @Override
    public void onError(ErrorCode errorCode) {
        this.$callback.onError(errorCode);
    }

    @Override
    public void onSuccess(Item obj) {
        Item item = (Item) obj;
        String parentRemoteId = this.this$0.getParentRemoteId(item);
        if (parentRemoteId != null) {
            if (parentRemoteId.length() != 0) {
                // Passes the caller's callback on, so the parent's info, or its error, goes
                // straight to the original caller and not back to this object.
                this.this$0.getItemInfo(this.$pathMap, parentRemoteId, true, this.$resultMap, this.$callback);
                return;
            }
        }
        // Reached when the parent id is null or empty; the caller gets an INVALID_PARENT_ID error
        // in the Forge category and no further lookup is made.
        this.$callback.onError(new CategorizedErrorCode(ForgeProvider.ForgeErrorCode.INVALID_PARENT_ID.getCode(), ForgeProvider.ForgeErrorCategory.INSTANCE, null, 4, null));
    }
}
