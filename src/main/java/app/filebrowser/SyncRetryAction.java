package app.filebrowser;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The item info screen's sync retry, run in the view model's scope. Variant 1 commits again the
 * item's offline versions whose sync failed; variant 2 makes the item available offline (its latest
 * version downloaded); variants 0 and 2 reload the item so the screen shows its new state.
 */
public final class SyncRetryAction implements Function2 {
    public final NewFileViewModel viewModel;
    public final CloudStorageItem item;
    public final int variant;

    public SyncRetryAction(NewFileViewModel viewModel, CloudStorageItem item, Object continuation, int variant) {
        this.viewModel = viewModel;
        this.item = item;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (this.variant == 1) {
            CloudStorage cloudStorage = this.viewModel.cloudStorage;
            for (CloudStorageVersion version : cloudStorage.listOfflineVersions(this.item)) {
                if (cloudStorage.getVersionSyncState(version) == CloudStorage.SyncState.SYNC_FAILED) {
                    cloudStorage.commitVersion(version, false, java.util.Collections.emptyMap());
                }
            }
        } else {
            if (this.variant == 2) {
                this.viewModel.downloadManager.startDownload(this.item, null);
            }
            this.viewModel.refreshItem(this.item);
        }
        return Unit.INSTANCE;
    }
}
