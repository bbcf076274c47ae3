/*
 * Holds the dependencies that item actions need and starts their work from the view model.
 * launchNameTask wraps the name, item, extension suffix and callback in an ItemJob.
 * launchDrawingTask hands the drawing's name, paths and flag to
 * OpenDrawingCoroutine.loadItemValue. Both pass the view model itself and its viewModelScope to
 * that work. progress and messages are created fresh in the constructor, while the other two
 * live-data fields are set where they are declared.
 */
package app.filebrowser;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import app.account.AccountStore;
import app.analytics.AnalyticsReporter;
import app.cloud2.CloudFileManager;
import app.cloud2.CoroutinesDispatcherProvider;
import app.preferences2.PreferenceStorage;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemActionViewModel extends ViewModel {
    public final Context context;
    public final CloudFileManager fileRepository;
    public final AnalyticsReporter analyticsManager;
    public final AccountStore accountManager;
    public final PreferenceStorage preferenceStorage;
    public final CoroutinesDispatcherProvider coroutineDispatcher;
    public final androidx.lifecycle.k0_2 progress;
    public final androidx.lifecycle.k0_2 messages;
    /** Drawings to open (ArgsEvent events), for the file manager to open in the editor. */
    public final androidx.lifecycle.k0_2 selectedCloudSource = new androidx.lifecycle.k0_2();
    /** Message string ids about the selected item, for the file manager to show. */
    public final androidx.lifecycle.k0_2 selectedItem = new androidx.lifecycle.k0_2();

    /**
     * Every dependency is checked before any field is assigned, so a null argument throws a
     * NullPointerException that names the Kotlin parameter, and the constructor never returns a
     * partly filled view model.
     */
    public ItemActionViewModel(Context context, CloudFileManager cloudFileManager, AnalyticsReporter analyticsReporter, CloudStorage cloudStorage, AccountStore accountManager, PreferenceStorage preferenceStorage, CoroutinesDispatcherProvider coroutinesDispatcherProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cloudFileManager, "fileRepository");
        Intrinsics.checkNotNullParameter(analyticsReporter, "analyticsManager");
        Intrinsics.checkNotNullParameter(cloudStorage, "cloudStorage");
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        Intrinsics.checkNotNullParameter(preferenceStorage, "preferenceStorage");
        Intrinsics.checkNotNullParameter(coroutinesDispatcherProvider, "coroutineDispatcher");
        this.context = context;
        this.fileRepository = cloudFileManager;
        this.analyticsManager = analyticsReporter;
        this.accountManager = accountManager;
        this.preferenceStorage = preferenceStorage;
        this.coroutineDispatcher = coroutinesDispatcherProvider;
        this.progress = new androidx.lifecycle.k0_2();
        this.messages = new androidx.lifecycle.k0_2();
    }

    /**
     * Only name is checked here. The item, the suffix and the callback go into the ItemJob as
     * given, and the job is handed this view model's viewModelScope.
     */
    public final void launchNameTask(CloudStorageItem cloudStorageItem, String name, String extensionSuffix, kotlin.jvm.functions.Function1 callback) {
        Intrinsics.checkNotNullParameter(name, "name");
        bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, 0, new androidx.lifecycle.ItemJob(name, cloudStorageItem, this, extensionSuffix, callback, null), 3);
    }

    public final void launchDrawingTask(CloudStorageItem cloudStorageItem, String drawingName, String drawingPath, String paternalPath, boolean z, Function1 callback) {
        // Only drawingName is checked here. The paths, the flag and the item go to
        // OpenDrawingCoroutine.loadItemValue unchecked.
        Intrinsics.checkNotNullParameter(drawingName, "drawingName");
        // The lambda ignores its scope argument and forwards only the continuation, together with
        // this view model and the drawing arguments, to loadItemValue.
        bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, 0, (kotlin.jvm.functions.Function2) (scope, continuation) -> OpenDrawingCoroutine.loadItemValue(this, cloudStorageItem, drawingName, drawingPath, paternalPath, z, callback, (kotlin.coroutines.Continuation) continuation), 3);
    }
}
