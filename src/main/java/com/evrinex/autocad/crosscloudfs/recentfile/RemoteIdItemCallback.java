/*
 * Wraps another callback to pick, from an array of items, the one whose remote id equals a given
 * id, and forwards only that item. Errors from the source pass through unchanged.
 */
package com.evrinex.autocad.crosscloudfs.recentfile;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteIdItemCallback implements Callback1 {
    public final Callback1 delegate;
    public final String remoteId;

    public RemoteIdItemCallback(Callback1 delegate, String remoteId) {
        this.delegate = delegate;
        this.remoteId = remoteId;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be an Item array. The linear scan stops at the first match, so when ids
        // repeat the earliest item wins.
        Item[] items = (Item[]) result;
        Item match;
        int length = items.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                match = null;
                break;
            }
            Item candidate = items[i];
            if (Intrinsics.areEqual(candidate.getRemoteId(), this.remoteId)) {
                match = candidate;
                break;
            }
            i++;
        }
        if (match != null) {
            this.delegate.onSuccess(match);
        } else {
            this.delegate.onError(new CategorizedErrorCode(RecentFileProvider.RecentFileProviderErrorCode.MISSING_DATA.getCode(), RecentFileProvider.RecentFileProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    @Override
    public final void onError(ErrorCode errorCode) {
        this.delegate.onError(errorCode);
    }
}
