package app.filebrowser;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.FileContext;

import app.analytics.AnalyticsReporter;
import app.analytics.NetworkMonitor;
import app.analytics.ValueFlagEvent;
import app.cloud2.CloudFileManager;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.OfflineFileManager;
import app.cloud2.ValueEvent;
import app.loading.LoaderText;
import app.ui3.CloudItemUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds state for one item. statusLiveData starts with the item's display name, and fileContext,
 * once set, is closed in onCleared.
 */
public final class FileDownloadViewModel extends ViewModel {
    public FileContext fileContext;
    public final CloudStorageItem item;
    public final OfflineFileManager downloadManager;
    public final CloudFileManager fileRepository;
    public final AnalyticsReporter analyticsManager;
    public final NetworkMonitor connectivityMonitor;
    public final CloudStorage cloudStorage;
    public final CoroutinesDispatcherProvider coroutineDispatcher;
    public final androidx.lifecycle.k0_2 statusLiveData;
    public final androidx.lifecycle.k0_2 downloadProgress;
    public final androidx.lifecycle.k0_2 navigationEvent;
    public final androidx.lifecycle.k0_2 errorEvent;
    /**
     * The decoded preview image. FileLoadAction posts it, the preview dialog shows it, and a value
     * already here stops a second load.
     */
    public final MutableLiveData<Bitmap> previewLiveData = new MutableLiveData<>();
    /** The loader's text while the preview loads. */
    public final androidx.lifecycle.k0_2<LoaderText> loadText = new androidx.lifecycle.k0_2<>();
    /** Whether the preview is still loading: true until the preview image arrives. */
    public final LiveData<Boolean> loadingLiveData = Transformations.map(previewLiveData, (androidx.arch.core.util.Function<Bitmap, Boolean>) bitmap -> bitmap == null);
    /** Messages (string ids) for the preview dialog to toast, each shown once. */
    public final MutableLiveData<ValueFlagEvent<Integer>> messageLiveData = new MutableLiveData<>();

    public FileDownloadViewModel(CloudStorageItem item, OfflineFileManager offlineFileManager, CloudFileManager cloudFileManager, AnalyticsReporter analyticsReporter, NetworkMonitor networkMonitor, CloudStorage cloudStorage, CoroutinesDispatcherProvider coroutinesDispatcherProvider) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(offlineFileManager, "downloadManager");
        Intrinsics.checkNotNullParameter(cloudFileManager, "fileRepository");
        Intrinsics.checkNotNullParameter(analyticsReporter, "analyticsManager");
        Intrinsics.checkNotNullParameter(networkMonitor, "connectivityMonitor");
        Intrinsics.checkNotNullParameter(cloudStorage, "cloudStorage");
        Intrinsics.checkNotNullParameter(coroutinesDispatcherProvider, "coroutineDispatcher");
        this.item = item;
        this.downloadManager = offlineFileManager;
        this.fileRepository = cloudFileManager;
        this.analyticsManager = analyticsReporter;
        this.connectivityMonitor = networkMonitor;
        this.cloudStorage = cloudStorage;
        this.coroutineDispatcher = coroutinesDispatcherProvider;
        this.statusLiveData = new androidx.lifecycle.k0_2(CloudItemUtils.getDisplayName(item, cloudStorage));
        this.downloadProgress = new androidx.lifecycle.k0_2();
        this.navigationEvent = new androidx.lifecycle.k0_2();
        this.errorEvent = new androidx.lifecycle.k0_2();
    }

    /**
     * Passes null to errorEvent, then sends a navigation event carrying ValueEvent(GENERAL).
     * ScreenRouter turns that event into a dialog tagged OpenFileErrorDialog.
     */
    public static final void showGeneralError(FileDownloadViewModel fileDownloadViewModel) {
        fileDownloadViewModel.errorEvent.j(null);
        fileDownloadViewModel.navigationEvent.j(new ValueFlagEvent(new ValueEvent(ErrorType.GENERAL)));
    }

    /** The preview image, under the name the preview dialog reads it by. */
    public final MutableLiveData<Bitmap> getResultLiveData() {
        return previewLiveData;
    }

    /** The preview image, under the name the loading job checks it by. */
    public final MutableLiveData<Bitmap> getState() {
        return previewLiveData;
    }

    /** A version conflict met while downloading ends the download with the general error. */
    public static final void handleConflict(FileDownloadViewModel fileDownloadViewModel) {
        showGeneralError(fileDownloadViewModel);
    }

    /** A preview that could not be decoded shows the general error. */
    public static final void onLoadFailed(FileDownloadViewModel fileDownloadViewModel) {
        showGeneralError(fileDownloadViewModel);
    }

    @Override
    public final void onCleared() {
        // The field is read into a local so the check and close use one reference. It is nulled
        // afterwards, so a second call closes nothing.
        FileContext fileContext = this.fileContext;
        if (fileContext != null) {
            fileContext.close();
        }
        this.fileContext = null;
    }
}
