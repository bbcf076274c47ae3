/*
 * Runnable that tells every listener in the dispatcher's pending list that a commit was enqueued
 * or started, choosing by kind. The caller supplies kind: for example, kind 0 calls enqueued on
 * each listener, while kind 1 or -1 calls started.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import java.util.ArrayList;
import java.util.HashMap;

public final class CommitStartNotifier implements Runnable {
    // 0 reports the commit as enqueued, any other value as started.
    public final int kind;
    public final SyncAnalyticsListener dispatcher;
    public final CloudStorageVersion version;
    public final HashMap data;

    public CommitStartNotifier(SyncAnalyticsListener dispatcher, CloudStorageVersion version, HashMap data, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.version = version;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The list is read at run time, so listeners added after construction are still
                // notified; changing the list during the loop throws
                // ConcurrentModificationException.
                for (CloudStorage.CommitListener listener : (ArrayList<CloudStorage.CommitListener>) dispatcher.pending) {
                    listener.enqueued(version, data);
                }
                return;
            default:
                for (CloudStorage.CommitListener listener : (ArrayList<CloudStorage.CommitListener>) dispatcher.pending) {
                    listener.started(version, data);
                }
                return;
        }
    }
}
