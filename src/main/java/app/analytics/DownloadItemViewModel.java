/*
 * Tracks the offline status of one cloud item. Every item event from the offline file manager is
 * routed into onItemChanged, which ignores other items and, on a match, passes the manager's
 * current status for the held item to j. h publishes the status once and then registers as a
 * listener, and i unregisters, so the two belong together.
 */
package app.analytics;

import androidx.lifecycle.h0_2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

import kotlin.jvm.internal.Intrinsics;
import app.cloud2.CloudItemListener;
import app.cloud2.OfflineFileManager;

public final class DownloadItemViewModel extends h0_2 implements CloudItemListener {
    public final OfflineFileManager downloadManager;
    public final CloudStorageItem item;

    public DownloadItemViewModel(
            OfflineFileManager offlineFileManager, CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(offlineFileManager, "downloadManager");
        this.downloadManager = offlineFileManager;
        this.item = cloudStorageItem;
    }

    @Override
    public final void onItemCreated(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "file");
        onItemChanged(cloudStorageItem);
    }

    @Override
    public final void onItemDeleted(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "file");
        onItemChanged(cloudStorageItem);
    }

    @Override
    public final void onItemFailed(CloudStorageItem cloudStorageItem, ErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "file");
        Intrinsics.checkNotNullParameter(errorCode, "error");
        onItemChanged(cloudStorageItem);
    }

    @Override
    public final void onItemSynced(CloudStorageItem cloudStorageItem) {
        onItemChanged(cloudStorageItem);
    }

    @Override
    public final void onItemUpdated(CloudStorageItem cloudStorageItem) {
        Intrinsics.checkNotNullParameter(cloudStorageItem, "file");
        onItemChanged(cloudStorageItem);
    }

    @Override
    public final void h() {
        // The status is sent before registering, so a first value is published even if no event
        // ever arrives.
        onItemChanged(this.item);
        this.downloadManager.listeners.add(this);
    }

    @Override
    public final void i() {
        this.downloadManager.listeners.remove(this);
    }

    /**
     * Only the uid is compared. The status is always read for the stored item and never for the
     * event's argument, so an event from any object with the same uid triggers a refresh.
     */
    public final void onItemChanged(CloudStorageItem cloudStorageItem) {
        if (cloudStorageItem.getUid() == this.item.getUid()) {
            j(this.downloadManager.getOfflineStatus(this.item));
        }
    }
}
