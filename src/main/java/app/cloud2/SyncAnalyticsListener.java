/*
 * Listens to cloud-storage commits for analytics and UI notifications. The constructor adds the
 * listener to the given ListenerList. Each commit callback first posts a notifier runnable to a
 * main-looper Handler. started, completed and error then build an event map from the commit's
 * userCommitData and report a system event on the calling thread. Timings are read as millisecond
 * timestamp strings and reported as whole seconds, with -1 when absent. getItemState is a separate
 * query that maps an item to SYNCED, the storage's own state, or INVALID on failure.
 */
package app.cloud2;

import android.os.Handler;
import android.os.Looper;

import app.analytics.AnalyticsReporter;
import app.analytics.ListenerList;
import app.ui3.CloudItemUtils;
import logging.Logger3;
import app.tasks2.DispatchRunnable;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;
import com.evrinex.autocadws.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SyncAnalyticsListener implements CloudStorage.CommitListener {
    public final AnalyticsReporter analytics;
    public final CloudStorage cloudStorage;
    public final Handler mainHandler;
    public final ArrayList pending;

    public SyncAnalyticsListener(CloudStorage cloudStorage, AnalyticsReporter analyticsManager, ListenerList commitListener) {
        Intrinsics.checkNotNullParameter(cloudStorage, "cloudStorage");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(commitListener, "commitListener");
        this.cloudStorage = cloudStorage;
        this.analytics = analyticsManager;
        this.pending = new ArrayList();
        // Bound to the main looper, so every posted notifier runs on the main thread whatever
        // thread the callback arrived on.
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Registration happens as a side effect of construction, so each new instance adds one
        // more entry to the list's items.
        commitListener.items.add(this);
    }

    @Override
    public final void started(CloudStorageVersion committedVersion, HashMap userCommitData) {
        Intrinsics.checkNotNullParameter(committedVersion, "committedVersion");
        Intrinsics.checkNotNullParameter(userCommitData, "userCommitData");
        // The trailing 1 separates this post from enqueued's identical call with 0.
        this.mainHandler.post(new CommitStartNotifier(this, committedVersion, userCommitData, 1));
        AnalyticsReporter analyticsReporter = this.analytics;
        analyticsReporter.getClass();
        String str = (String) userCommitData.get("TIME_SINCE_LAST_SAVE");
        // Holds a start timestamp in epoch millis. For example, if it was 90,500 ms ago, toSeconds
        // truncates to 90. A missing key gives -1, and a non-numeric value throws
        // NumberFormatException.
        long seconds = str != null ? java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - Long.parseLong(str)) : -1L;
        String str2 = (String) userCommitData.get("DWG Fingerprint GUID");
        // A missing fingerprint is reported as "Unknown", not omitted.
        if (str2 == null) {
            str2 = "Unknown";
        }
        String str3 = (String) userCommitData.get("COMMIT_SOURCE");

        // File id, version id and size come from the committed version's item. No Sync Duration is
        // sent, since no COMMIT_START_TIME is read here.
        analyticsReporter.reportSystemEvent(R.string.event_key_operation_sync_started, bo.c0_2.G(new ao.j[]{
            new ao.j("Source", str3 != null ? str3 : "Unknown"), new ao.j("File Id", committedVersion.getItem().getRemoteId()), new ao.j("File Version Id", CloudItemUtils.getVersionId(committedVersion)), new ao.j("File Size", committedVersion.getItem().getSize()), new ao.j("DWG Fingerprint GUID", str2), new ao.j("Time Since Last Save", Long.valueOf(seconds))}));
    }

    @Override
    public final void completed(CloudStorageVersion committedVersion, CloudStorageVersion remoteVersion, HashMap userCommitData, CloudStorage.CommitResult commitResult) {
        Intrinsics.checkNotNullParameter(committedVersion, "committedVersion");
        Intrinsics.checkNotNullParameter(remoteVersion, "remoteVersion");
        Intrinsics.checkNotNullParameter(userCommitData, "userCommitData");
        Intrinsics.checkNotNullParameter(commitResult, "commitResult");
        // Uses the notifier form that takes remoteVersion and commitResult. error uses the form
        // that takes an ErrorCode instead.
        this.mainHandler.post(new CommitErrorNotifier(this, committedVersion, remoteVersion, userCommitData, commitResult));
        AnalyticsReporter analyticsReporter = this.analytics;
        analyticsReporter.getClass();
        String str = (String) userCommitData.get("COMMIT_START_TIME");
        // Sync Duration is measured from COMMIT_START_TIME to now, in whole seconds, or -1 if that
        // key is absent.
        long seconds = str != null ? java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - Long.parseLong(str)) : -1L;
        String str2 = (String) userCommitData.get("TIME_SINCE_LAST_SAVE");
        long seconds2 = str2 != null ? java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - Long.parseLong(str2)) : -1L;
        String str3 = (String) userCommitData.get("DWG Fingerprint GUID");
        if (str3 == null) {
            str3 = "Unknown";
        }
        String str4 = (String) userCommitData.get("COMMIT_SOURCE");
        // Unlike started and error, file id, version id and size are taken from remoteVersion, not
        // committedVersion.
        ao.j[] paramArr = {new ao.j("Source", str4 != null ? str4 : "Unknown"), new ao.j("File Id", remoteVersion.getItem().getRemoteId()), new ao.j("File Version Id", CloudItemUtils.getVersionId(remoteVersion)), new ao.j("DWG Fingerprint GUID", str3), new ao.j("File Size", remoteVersion.getItem().getSize()), new ao.j("Sync Duration", Long.valueOf(seconds)), new ao.j("Time Since Last Save", Long.valueOf(seconds2))};
        Map map = bo.c0_2.G(paramArr);

        // NO_CHANGES and ALREADY_SYNCED keep this sync_not_required key and set their own Type.
        // Any other result switches to sync_success with Type "Unknown".
        int i = R.string.event_key_operation_sync_not_required;
        switch (commitResult) {
            case NO_CHANGES: {
                map.put("Type", "No Changes");
                break;
            }
            case ALREADY_SYNCED: {
                map.put("Type", "Already Synced");
                break;
            }
            default: {
                map.put("Type", "Unknown");
                i = R.string.event_key_operation_sync_success;
                break;
            }
        }
        // The Type entry is put into the map after it is built, so the map must accept put.
        analyticsReporter.reportSystemEvent(i, map);
    }

    @Override
    public final void error(CloudStorageVersion committedVersion, HashMap userCommitData, ErrorCode error, CloudStorage.CommitResult commitResult) {
        Intrinsics.checkNotNullParameter(committedVersion, "committedVersion");
        Intrinsics.checkNotNullParameter(userCommitData, "userCommitData");
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(commitResult, "commitResult");
        // The error form of the notifier carries the ErrorCode and commitResult, with no remote
        // version.
        this.mainHandler.post(new CommitErrorNotifier(this, committedVersion, userCommitData, error, commitResult));
        AnalyticsReporter analyticsReporter = this.analytics;
        analyticsReporter.getClass();
        String str = (String) userCommitData.get("COMMIT_START_TIME");
        long seconds = str != null ? java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - Long.parseLong(str)) : -1L;
        String str2 = (String) userCommitData.get("TIME_SINCE_LAST_SAVE");
        long seconds2 = str2 != null ? java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - Long.parseLong(str2)) : -1L;
        String str3 = (String) userCommitData.get("DWG Fingerprint GUID");
        if (str3 == null) {
            str3 = "Unknown";
        }
        String str4 = (String) userCommitData.get("COMMIT_SOURCE");
        ao.j eventParam = new ao.j("Source", str4 != null ? str4 : "Unknown");
        ao.j eventParam2 = new ao.j("File Id", committedVersion.getItem().getRemoteId());
        ao.j eventParam3 = new ao.j("File Version Id", CloudItemUtils.getVersionId(committedVersion));
        ao.j eventParam4 = new ao.j("DWG Fingerprint GUID", str3);
        ao.j eventParam5 = new ao.j("File Size", committedVersion.getItem().getSize());
        ao.j eventParam6 = new ao.j("Sync Duration", Long.valueOf(seconds));
        ao.j eventParam7 = new ao.j("Time Since Last Save", Long.valueOf(seconds2));
        ao.j eventParam8 = new ao.j("Error Description", error.getMessage());
        // A missing Category in the error's data becomes an empty string, whereas the other
        // fallbacks use "Unknown".
        String str5 = (String) error.getData().get("Category");
        if (str5 == null) {
            str5 = "";
        }
        ao.j eventParam9 = new ao.j("CCFS Error Category", str5);
        String errorMessage = CloudItemUtils.getErrorMessage(error);
        ao.j[] paramArr = {eventParam, eventParam2, eventParam3, eventParam4, eventParam5, eventParam6, eventParam7, eventParam8, eventParam9, new ao.j("CCFS Error Message", errorMessage)};
        // Only START_FAILED reports the start-fail key; every other result reports the general
        // sync-fail key.
        analyticsReporter.reportSystemEvent(commitResult == CloudStorage.CommitResult.START_FAILED ? R.string.event_key_operation_sync_start_fail : R.string.event_key_operation_sync_fail, bo.c0_2.G(paramArr));
    }

    @Override
    public final void progress(CloudStorageVersion committedVersion, int percent) {
        Intrinsics.checkNotNullParameter(committedVersion, "committedVersion");
        // Progress only reaches the main-thread notifier. No analytics event is sent for it.
        this.mainHandler.post(new DispatchRunnable(this, committedVersion, percent));
    }

    @Override
    public final void enqueued(CloudStorageVersion committedVersion, HashMap userCommitData) {
        Intrinsics.checkNotNullParameter(committedVersion, "committedVersion");
        Intrinsics.checkNotNullParameter(userCommitData, "userCommitData");
        // Enqueueing only posts the start notifier with flag 0. No analytics event is sent.
        this.mainHandler.post(new CommitStartNotifier(this, committedVersion, userCommitData, 0));
    }

    /**
     * Returns SYNCED without asking storage for items that CloudItemUtils treats as always synced.
     * Otherwise it returns the storage's own sync state.
     */
    public final CloudStorage.ItemState getItemState(CloudStorageItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        try {
            if (false) {
                throw (ErrorCodeException) null;
            }
            return CloudItemUtils.isAlwaysSynced(item) ? CloudStorage.ItemState.SYNCED : this.cloudStorage.getItemSyncState(item);
        } catch (ErrorCodeException e) {
            // The failure is logged and turned into INVALID, so callers always receive a state
            // rather than an exception.
            Logger3.instance.log(e);
            return CloudStorage.ItemState.INVALID;
        }
    }
}
