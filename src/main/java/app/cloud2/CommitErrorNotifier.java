/*
 * Runnable that reports a commit outcome to every listener in the dispatcher's pending list. Each
 * of the two constructors fixes kind and what detail holds: the one taking an ErrorCode sets kind
 * 0, and the one taking a new version sets kind 1. run then casts detail back to match kind and
 * calls error or completed on each listener, with the stored version, data and result.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import java.util.ArrayList;
import java.util.HashMap;

public final class CommitErrorNotifier implements Runnable {
    // 0 reports an error, 1 reports completion.
    public final int kind;
    public final SyncAnalyticsListener dispatcher;
    public final CloudStorageVersion version;
    // The ErrorCode for an error, the new version for completion.
    public final Object detail;
    public final HashMap data;
    public final CloudStorage.CommitResult result;

    public CommitErrorNotifier(SyncAnalyticsListener dispatcher, CloudStorageVersion version, CloudStorageVersion newVersion,
            HashMap data, CloudStorage.CommitResult result) {
        kind = 1;
        this.dispatcher = dispatcher;
        this.version = version;
        this.detail = newVersion;
        this.data = data;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    ErrorCode errorCode = (ErrorCode) detail;
                    // pending is read and cast to an ArrayList of listeners only when run
                    // executes; if that list changes while this loop runs, the for-each iterator
                    // throws ConcurrentModificationException.
                    for (CloudStorage.CommitListener listener : (ArrayList<CloudStorage.CommitListener>) dispatcher.pending) {
                        listener.error(version, data, errorCode, result);
                    }
                    return;
                }
            // Only kinds 0 and 1 are ever set, so default is the completion case.
            default:
                {
                    CloudStorageVersion newVersion = (CloudStorageVersion) detail;
                    for (CloudStorage.CommitListener listener : (ArrayList<CloudStorage.CommitListener>) dispatcher.pending) {
                        listener.completed(version, newVersion, data, result);
                    }
                    return;
                }
        }
    }

    public CommitErrorNotifier(SyncAnalyticsListener dispatcher, CloudStorageVersion version, HashMap data, ErrorCode errorCode,
            CloudStorage.CommitResult result) {
        kind = 0;
        this.dispatcher = dispatcher;
        this.version = version;
        this.data = data;
        this.detail = errorCode;
        this.result = result;
    }
}
