/*
 * Callbacks for the two-step offline download that OfflineFileManager.startDownload begins.
 * Variant 2 receives the latest version and starts downloadVersionImmediately, creating variants 0
 * and 1 as that download's success and failure handlers. Variant 3, or any value other than 0 to
 * 2, handles a failed latest-version lookup. Each ending branch removes the file's uid from
 * manager.downloadingIds, posts a listener notification to the main-thread handler and reports to
 * analytics. Once the download succeeds or either step fails, getOfflineStatus stops returning
 * DOWNLOADING for that file.
 */
package app.cloud2;

import app.analytics.AnalyticsReporter;
import app.collect.DispatchLambda;
import app.ui3.CloudItemUtils;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class DownloadResultHandler extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke and so the argument type expected: a CloudStorageVersion for 0
     * and 2, an ErrorCode otherwise.
     */
    public final int variant;
    public final OfflineFileManager manager;
    public final CloudStorageItem file;
    /**
     * Nullable: the success report substitutes "Unknown", while the failure reports pass it
     * through as is.
     */
    public final String fingerprint;

    public DownloadResultHandler(OfflineFileManager manager, CloudStorageItem file, String fingerprint, int variant) {
        super(1);
        this.variant = variant;
        this.manager = manager;
        this.file = file;
        this.fingerprint = fingerprint;
    }

    @Override
    @NotNull
    public final Object invoke(@NotNull Object arg) {
        // An argument of the wrong type for the variant fails with a ClassCastException at the
        // cast.
        switch (this.variant) {
            case 0: {
                // download finished
                Intrinsics.checkNotNullParameter((CloudStorageVersion) arg, "downloadVersion");
                OfflineFileManager manager = this.manager; CloudStorageItem file = this.file;
                ArrayList downloadingIds = manager.downloadingIds;
                // Boxing to Long selects ArrayList.remove(Object), which removes by value, whereas
                // remove(int) would remove by index. Only the first matching uid goes, so a file
                // started twice stays DOWNLOADING until both attempts end.
                downloadingIds.remove(Long.valueOf(file.getUid()));
                // Listeners hear of the finished file on the main looper through the handler, not
                // on the thread running this callback.
                manager.mainHandler.post(new FileNotifier(manager, file));
                AnalyticsReporter analytics = manager.analytics;
                String fileId = file.getRemoteId();
                analytics.getClass();
                Intrinsics.checkNotNullParameter(fileId, "fileId");
                AnalyticsEnums.component component = AnalyticsEnums.component.none;
                AnalyticsEnums.operationStatus operationStatus = AnalyticsEnums.operationStatus.success;
                Pair[] eventParamArr = new Pair[2];
                eventParamArr[0] = new Pair("File Id", fileId);
                String fingerprint = this.fingerprint;
                // A null fingerprint is reported as "Unknown", so the event always carries both
                // parameters.
                if (fingerprint == null) {
                    fingerprint = "Unknown";
                }
                eventParamArr[1] = new Pair("DWG Fingerprint GUID", fingerprint);
                analytics.reportOperationStatus(component, R.string.event_key_operation_download_to_offline, operationStatus, bo.c0_2.F(eventParamArr));
                return Unit.INSTANCE;
            }
            case 1: {
                // download failed
                ErrorCode errorCode = (ErrorCode) arg;
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                OfflineFileManager manager = this.manager;
                ArrayList downloadingIds = manager.downloadingIds;
                CloudStorageItem file = this.file;
                downloadingIds.remove(Long.valueOf(file.getUid()));
                av.c_2.a.c(new IllegalStateException(CloudItemUtils.getErrorMessage(errorCode)));
                // ListenerNotifier calls onItemFailed with this error code on every registered
                // listener.
                manager.mainHandler.post(new ListenerNotifier(manager, file, errorCode, 0));
                manager.analytics.reportOfflineDownloadFailure(CloudItemUtils.getErrorMessage(errorCode), file.getRemoteId(), this.fingerprint);
                return Unit.INSTANCE;
            }
            case 2: {
                // latest version known, start the download
                CloudStorageVersion version = (CloudStorageVersion) arg;
                Intrinsics.checkNotNullParameter(version, "latestVersion");
                OfflineFileManager manager = this.manager;
                CloudStorageItem file = this.file;
                String fingerprint = this.fingerprint;
                // Both new handlers carry the same file and fingerprint, so the final uid removal
                // and report match the attempt that the lookup began.
                manager.cloudStorage.downloadVersionImmediately(version, new DispatchLambda(manager, 12, file), FalseSupplier.FALSE_SUPPLIER_FIRST,
                        new DownloadResultHandler(manager, file, fingerprint, 0), new DownloadResultHandler(manager, file, fingerprint, 1));
                return Unit.INSTANCE;
            }
            default: {
                // latest version lookup failed
                ErrorCode errorCode = (ErrorCode) arg;
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                OfflineFileManager manager = this.manager;
                ArrayList downloadingIds = manager.downloadingIds;
                CloudStorageItem file = this.file;
                downloadingIds.remove(Long.valueOf(file.getUid()));
                av.c_2.a.c(new IllegalStateException(CloudItemUtils.getErrorMessage(errorCode)));
                manager.mainHandler.post(new ListenerNotifier(manager, file, errorCode, 1));
                manager.analytics.reportOfflineDownloadFailure(CloudItemUtils.getErrorMessage(errorCode), file.getRemoteId(), this.fingerprint);
                return Unit.INSTANCE;
            }
        }
    }
}
