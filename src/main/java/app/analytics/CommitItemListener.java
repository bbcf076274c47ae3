/*
 * Turns cloud-storage commit events into state updates for one observed item. Every commit
 * callback funnels into notifyItemChanged. That method ignores events for other items and
 * otherwise passes the item's state, freshly computed by the shared SyncAnalyticsListener, to j. h
 * adds this object to syncManager.pending and i removes it, so each h should be matched by an i or
 * this object stays referenced from pending.
 */
package app.analytics;

import androidx.lifecycle.h0_2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

import java.util.HashMap;

import app.cloud2.SyncAnalyticsListener;

public final class CommitItemListener extends h0_2 implements CloudStorage.CommitListener {
    public final SyncAnalyticsListener syncManager;
    public final CloudStorageItem item;

    public CommitItemListener(SyncAnalyticsListener syncAnalyticsListener, CloudStorageItem cloudStorageItem) {
        this.syncManager = syncAnalyticsListener;
        this.item = cloudStorageItem;
    }

    @Override
    public final void completed(CloudStorageVersion cloudStorageVersion, CloudStorageVersion cloudStorageVersion2, HashMap hashMap, CloudStorage.CommitResult commitResult) {
        // completed takes the item from its second version, while the other callbacks use the
        // single or first version they receive.
        notifyItemChanged(cloudStorageVersion2.getItem());
    }

    @Override
    public final void enqueued(CloudStorageVersion cloudStorageVersion, HashMap hashMap) {
        notifyItemChanged(cloudStorageVersion.getItem());
    }

    @Override
    public final void error(CloudStorageVersion cloudStorageVersion, HashMap hashMap, ErrorCode errorCode, CloudStorage.CommitResult commitResult) {
        notifyItemChanged(cloudStorageVersion.getItem());
    }

    @Override
    public final void h() {
        // Publishes the current state before joining the sync listener's pending listeners, so a
        // value exists even if no event follows.
        notifyItemChanged(this.item);
        this.syncManager.pending.add(this);
    }

    @Override
    public final void i() {
        this.syncManager.pending.remove(this);
    }

    // Publishes a fresh state only when the event concerns the observed item.
    public final void notifyItemChanged(CloudStorageItem cloudStorageItem) {
        long uid = cloudStorageItem.getUid();
        CloudStorageItem observedItem = this.item;
        // Matching is by uid only, so a different CloudStorageItem instance with the same uid
        // still triggers an update. The state is always computed for the stored item, not the
        // event's item.
        if (uid == observedItem.getUid()) {
            j(this.syncManager.getItemState(observedItem));
        }
    }

    @Override
    public final void progress(CloudStorageVersion cloudStorageVersion, int i) {
        notifyItemChanged(cloudStorageVersion.getItem());
    }

    @Override
    public final void started(CloudStorageVersion cloudStorageVersion, HashMap hashMap) {
        notifyItemChanged(cloudStorageVersion.getItem());
    }
}
