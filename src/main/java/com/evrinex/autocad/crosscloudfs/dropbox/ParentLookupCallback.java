package com.evrinex.autocad.crosscloudfs.dropbox;

import clients.ClientCache;

import tasks.DropboxProvider$listStorageItems$3$1$onSuccess$1;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;

import java.util.HashMap;

/**
 * Receives an Item and answers the wrapped callback with that item's parent, or with an error.
 */
public final class ParentLookupCallback implements Callback1 {
    public final Callback1 callback;
    public final HashMap clientCache;
    public final DropboxProvider provider;

    public ParentLookupCallback(DropboxProvider dropboxProvider, Callback1 callback1, HashMap hashMap) {
        this.provider = dropboxProvider;
        this.callback = callback1;
        this.clientCache = hashMap;
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
    public final void onError(ErrorCode errorCode) {
        this.callback.onError(errorCode);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
    public final void onSuccess(Object obj) {
        String parentPath;
        Item item = (Item) obj;
        DropboxProvider dropboxProvider = this.provider;
        parentPath = dropboxProvider.getParentPath(item);
        // A null or empty parent path ends with INVALID_PARENT_ID.
        if (parentPath != null && parentPath.length() != 0) {
            Callback1 callback1 = this.callback;
            // The root path "/" is answered with the provider's root item, without a client or
            // request.
            if (parentPath.equals("/")) {
                callback1.onSuccess(dropboxProvider.getRootItem());
                return;
            }
            // Without a cached client for requestConfig, the callback gets
            // CREATE_DROPBOX_SERVICE_FAILED. Otherwise the lookup task is handed to bp.f0_2.w with
            // the provider's coroutineScope and answers the callback itself.
            im.b_2 lookup = ClientCache.lookup(this.clientCache, dropboxProvider.requestConfig);
            if (lookup != null) {
                bp.f0_2.w(dropboxProvider.coroutineScope, null, 0, new DropboxProvider$listStorageItems$3$1$onSuccess$1(this.clientCache, dropboxProvider, this.callback, lookup, parentPath, null, 7), 3);
                return;
            } else {
                callback1.onError(new CategorizedErrorCode(DropboxProvider.DropboxProviderErrorCode.CREATE_DROPBOX_SERVICE_FAILED.getCode(), DropboxProvider.DropboxProviderErrorCategory.INSTANCE, null, 4, null));
                return;
            }
        }
        this.callback.onError(new CategorizedErrorCode(DropboxProvider.DropboxProviderErrorCode.INVALID_PARENT_ID.getCode(), DropboxProvider.DropboxProviderErrorCategory.INSTANCE, null, 4, null));
    }
}
