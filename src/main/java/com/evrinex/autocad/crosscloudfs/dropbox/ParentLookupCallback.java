/*
 * Turns an item delivered by an earlier lookup into its parent item, forwarding errors unchanged
 * to the wrapped callback. onSuccess asks the provider for the item's parent path. It answers
 * directly for a missing parent or the root. Otherwise it starts a coroutine that looks up the
 * parent path with a client built from clientCache, and that coroutine answers the callback.
 */
package com.evrinex.autocad.crosscloudfs.dropbox;

import factories.ClientFactory;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;

import java.util.HashMap;

public final class ParentLookupCallback implements Callback1 {
    public final Callback1 callback;
    /**
     * Connection data, used both to build the client and to supply the root namespace id stored
     * under MAPPING_DATA_ROOT_NAMESPACE_ID.
     */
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
        // A null or empty parent path skips this block and ends in INVALID_PARENT_ID below.
        if (parentPath != null && parentPath.length() != 0) {
            Callback1 callback1 = this.callback;
            // A parent of "/" is answered at once with the provider's root item, without creating
            // a client.
            if (parentPath.equals("/")) {
                callback1.onSuccess(dropboxProvider.getRootItem());
                return;
            }
            // Without a client for the connection data, the callback gets
            // CREATE_DROPBOX_SERVICE_FAILED. Otherwise the lookup task is launched on the
            // provider's coroutineScope and answers the callback itself.
            im.b_2 lookup = ClientFactory.createClient(this.clientCache, dropboxProvider.requestConfig);
            if (lookup != null) {
                BuildersKt.launch(dropboxProvider.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommandResultSuspend(dropboxProvider, this.callback, lookup, (String) this.clientCache.get(DropboxProvider.MAPPING_DATA_ROOT_NAMESPACE_ID), parentPath, null, 0));
                return;
            } else {
                callback1.onError(new CategorizedErrorCode(DropboxProvider.DropboxProviderErrorCode.CREATE_DROPBOX_SERVICE_FAILED.getCode(), DropboxProvider.DropboxProviderErrorCategory.INSTANCE, null, 4, null));
                return;
            }
        }
        this.callback.onError(new CategorizedErrorCode(DropboxProvider.DropboxProviderErrorCode.INVALID_PARENT_ID.getCode(), DropboxProvider.DropboxProviderErrorCategory.INSTANCE, null, 4, null));
    }
}
