/*
 * Merges an item's metadata with the stored recent-file entry for one key, writes the result back
 * through the provider, and reports the outcome to a callback. Values read from the item's
 * metadata map are the starting point, and a stored entry with a later access time replaces most
 * of them. invokeSuspend does all the work in one pass without suspending. invoke runs it at once
 * on a fresh instance made by create.
 */
package com.evrinex.autocad.crosscloudfs.recentfile;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.recentfile.model.RecentFileDataToUpdate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RecentFileUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Callback0 $callback;
    public final Item $item;
    public final String $recentFileKey;
    public final RecentFileProvider this$0;

    public RecentFileUpdateCoroutine(Item item, RecentFileProvider recentFileProvider, String str, Callback0 callback0, Continuation continuation) {
        super(2, continuation);
        this.$item = item;
        this.this$0 = recentFileProvider;
        this.$recentFileKey = str;
        this.$callback = callback0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the four captured values into a new instance bound to the given continuation; the
        // first argument is ignored.
        return new RecentFileUpdateCoroutine(this.$item, this.this$0, this.$recentFileKey, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        RecentFileUpdateCoroutine recentFileUpdateCoroutine = (RecentFileUpdateCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        recentFileUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A missing remote_id becomes the Integer 0, so the written entry carries the text "0"
        // after toString.
        Object remoteId = (String) this.$item.getMetadata().get("remote_id");
        if (remoteId == null) {
            remoteId = 0;
        }
        String name = this.$item.getName();
        String accessTimeText = (String) this.$item.getMetadata().get("access_time");
        // An absent access_time or modified_time counts as 0. Text that is present must be a
        // decimal long, or Long.parseLong throws NumberFormatException and no callback is called.
        long accessTime = accessTimeText != null ? Long.parseLong(accessTimeText) : 0L;
        String modifiedTimeText = (String) this.$item.getMetadata().get("modified_time");
        long modifiedTime = modifiedTimeText != null ? Long.parseLong(modifiedTimeText) : 0L;
        String device = (String) this.$item.getMetadata().get("device");
        if (device == null) {
            device = "";
        }
        String itemPath = (String) this.$item.getMetadata().get("path");
        if (itemPath == null) {
            itemPath = "";
        }
        // Null when nothing is stored for the key; then only the item's values are written.
        RecentFileDataToUpdate readFromRecentDataFrom = this.this$0.readFromRecentDataFrom(this.$recentFileKey);
        String path;
        // Prefer the stored recent data when it was accessed more recently than the item.
        if (readFromRecentDataFrom != null && readFromRecentDataFrom.getLastAccessTime() > accessTime) {
            // Example: a stored time of 200 against an item time of 150 takes the stored fields,
            // while equal times of 150 keep the item's, because the test is strictly greater.
            remoteId = readFromRecentDataFrom.getRemoteId();
            name = readFromRecentDataFrom.getFileName();
            accessTime = readFromRecentDataFrom.getLastAccessTime();
            device = readFromRecentDataFrom.getDevice();
            path = readFromRecentDataFrom.getPath();
            // A null or empty stored path falls back to the item's path, which defaults to "", so
            // the path written is never null.
            if (path == null || path.length() == 0) {
                path = itemPath;
            }
        } else {
            path = itemPath;
        }
        // modifiedTime always comes from the item, even when the stored entry wins. A false result
        // from writeRecentDataTo is reported as the FAILED_TO_DOWNLOAD_IO_ERROR code.
        if (this.this$0.writeRecentDataTo(this.$recentFileKey, new RecentFileDataToUpdate(name, remoteId.toString(), accessTime, modifiedTime, device, path))) {
            this.$callback.onSuccess();
        } else {
            this.$callback.onError(new CategorizedErrorCode(RecentFileProvider.RecentFileProviderErrorCode.FAILED_TO_DOWNLOAD_IO_ERROR.getCode(), RecentFileProvider.RecentFileProviderErrorCategory.INSTANCE, null, 4, null));
        }
        return Unit.INSTANCE;
    }
}
