/*
 * Tracks offline downloads of cloud files and tells registered listeners about them. startDownload
 * records the file's uid in downloadingIds, asks storage for the latest version and leaves the
 * rest to DownloadResultHandler callbacks. Those callbacks remove the uid and notify listeners on
 * the main thread. getOfflineStatus reports DOWNLOADING while the uid is listed, and otherwise
 * asks storage whether an offline version exists.
 */
package app.cloud2;

import android.os.Handler;
import android.os.Looper;
import app.analytics.AnalyticsReporter;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;

public final class OfflineFileManager {
    public final CloudStorage cloudStorage;
    public final AnalyticsReporter analytics;
    /**
     * A handler on the main looper, which the callbacks use to post listener notifications.
     */
    public final Handler mainHandler;
    /**
     * Boxed uids of files with a download in flight. Duplicates are allowed, one for each
     * startDownload call.
     */
    public final ArrayList downloadingIds;
    /**
     * CloudItemListener objects told of created, updated and failed items.
     */
    public final ArrayList listeners;

    public OfflineFileManager(CloudStorage cloudStorage, CloudFileManager filesRepository, AnalyticsReporter analyticsManager) {
        Intrinsics.checkNotNullParameter(cloudStorage, "cloudStorage");
        Intrinsics.checkNotNullParameter(filesRepository, "filesRepository");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");

        this.cloudStorage = cloudStorage;
        this.analytics = analyticsManager;

        Handler handler = new Handler(Looper.getMainLooper());
        this.mainHandler = handler;

        ArrayList arrayList = new ArrayList();
        this.downloadingIds = arrayList;

        ArrayList arrayList2 = new ArrayList();
        this.listeners = arrayList2;
    }

    public final void startDownload(@NotNull CloudStorageItem file, @Nullable String fingerprint) {
        Intrinsics.checkNotNullParameter(file, "file");
        Long uid = file.getUid();
        // The uid is added before the lookup starts, so a callback that fires at once still finds
        // it to remove.
        downloadingIds.add(uid);
        cloudStorage.latestVersion(file, new DownloadResultHandler(this, file, fingerprint, 2), new DownloadResultHandler(this, file, fingerprint, 3));
        // onItemCreated runs on the calling thread, whereas the failure notices are posted to the
        // main handler.
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((CloudItemListener) it.next()).onItemCreated(file);
        }
    }

    @NotNull
    public final OfflineState2 getOfflineStatus(@NotNull CloudStorageItem file) {
        Intrinsics.checkNotNullParameter(file, "file");
        Long uid = file.getUid();
        if (downloadingIds.contains(uid)) {
            return OfflineState2.DOWNLOADING;
        }
        // When no download is in flight, an offline version means AVAILABLE, and its absence or a
        // storage error means NOT_AVAILABLE.
        return hasOfflineVersion(file) ? OfflineState2.AVAILABLE : OfflineState2.NOT_AVAILABLE;
    }

    public final boolean hasOfflineVersion(@NotNull CloudStorageItem file) {
        CloudStorageVersion cloudStorageVersion;
        Intrinsics.checkNotNullParameter(file, "file");
        try {
            // the storage call does not declare the checked exception
            if (false) {
                throw (ErrorCodeException) null;
            }
            cloudStorageVersion = cloudStorage.getLatestOfflineVersion(file);
        } catch (ErrorCodeException error) {
            av.c_2.a.c(error);
            // A storage error counts as having no offline version rather than failing the caller.
            cloudStorageVersion = null;
        }
        return cloudStorageVersion != null;
    }

    public final void notifyFileChanged(@NotNull CloudStorageItem file) {
        Intrinsics.checkNotNullParameter(file, "file");
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((CloudItemListener) it.next()).onItemUpdated(file);
        }
    }
}
