/*
 * Carries out one entry of an item's action sheet. The listener is built with the sheet fragment,
 * the item and an action id. onClick gets the sheet's NewFileViewModel and either posts an event
 * for the item to its errorLiveData, starts a sync, or shows a message string. Ids 0 to 4 choose
 * offline removal or sync, rename, duplicate, info and move, and every other id deletes. The event
 * types posted here are ones that ScreenRouter turns into dialogs or screens. Each branch ends by
 * calling the sheet's f(), whatever the outcome.
 */
package app.filebrowser;

import android.view.View;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.services.dm.model.EntryType;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;
import cloud.DeleteItemEvent;
import app.cloud2.ItemEvent;
import cloud.MoveItemEvent;
import cloud.RemoveOfflineEvent;
import cloud.RenameItemEvent;
import app.cloud2.SelectedItemAction;
import app.ui3.CloudItemUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ItemMenuClickListener implements View.OnClickListener {
    public final int actionId;
    public final FolderItemActionsFragment fragment;
    public final CloudStorageItem item;

    public ItemMenuClickListener(FolderItemActionsFragment folderItemActionsFragment, CloudStorageItem cloudStorageItem, int i) {
        this.actionId = i;
        this.fragment = folderItemActionsFragment;
        this.item = cloudStorageItem;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        CloudStorageItem item = this.item;
        FolderItemActionsFragment this$0 = this.fragment;
        // Connectivity is read from the monitor's connected flag at click time. Each online-only
        // branch falls back to the same offline message when that flag is false.
        switch (i) {
            case 0:
                FolderItemActionsFragmentCompanion folderItemActionsFragmentCompanion = FolderItemActionsFragment.Companion;
                NewFileViewModel viewModel = this$0.getViewModel();
                // An item that already has an offline copy gets the remove-offline confirmation
                // even without a network. Only when there is no copy does the network matter:
                // online, SyncRetryAction runs on the main dispatcher.
                if (viewModel.downloadManager.hasOfflineVersion(item)) {
                    viewModel.errorLiveData.m(new ValueFlagEvent(new RemoveOfflineEvent(item)));
                } else if (viewModel.connectivityMonitor.connected) {
                    bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher.main, 0, new SyncRetryAction(viewModel, item, null, 2), 2);
                } else {
                    NewFileViewModel.showMessage$default(viewModel, R.string.error_offline_operation, null, 30);
                }
                this$0.f();
                return;
            case 1:
                FolderItemActionsFragmentCompanion folderItemActionsFragmentCompanion3 = FolderItemActionsFragment.Companion;
                NewFileViewModel viewModel2 = this$0.getViewModel();
                // Connectivity is tested first, so when offline the system-folder message never
                // appears. A folder whose custom "type" property equals the samples-folder value
                // is refused, and otherwise CloudItemUtils.canModify chooses between the rename
                // dialog and the share error.
                if (viewModel2.connectivityMonitor.connected) {
                    if (Intrinsics.areEqual(item.getCustomProperty("type"), EntryType.SAMPLES_FOLDER.getValue())) {
                        NewFileViewModel.showMessage$default(viewModel2, R.string.error_rename_system_folder, null, 30);
                    } else if (CloudItemUtils.canModify(item, viewModel2.cloudStorage)) {
                        viewModel2.errorLiveData.m(new ValueFlagEvent(new RenameItemEvent(item)));
                    } else {
                        NewFileViewModel.showMessage$default(viewModel2, R.string.rename_share_error, null, 30);
                    }
                } else {
                    NewFileViewModel.showMessage$default(viewModel2, R.string.error_offline_operation, null, 30);
                }
                this$0.f();
                return;
            case 2:
                FolderItemActionsFragmentCompanion folderItemActionsFragmentCompanion5 = FolderItemActionsFragment.Companion;
                NewFileViewModel viewModel3 = this$0.getViewModel();
                if (viewModel3.connectivityMonitor.connected) {
                    // Duplication posts an ItemEvent, which ScreenRouter answers with the
                    // duplicate dialog.
                    viewModel3.errorLiveData.m(new ValueFlagEvent(new ItemEvent(item)));
                } else {
                    NewFileViewModel.showMessage$default(viewModel3, R.string.error_offline_operation, null, 30);
                }
                this$0.f();
                return;
            case 3:
                FolderItemActionsFragmentCompanion folderItemActionsFragmentCompanion7 = FolderItemActionsFragment.Companion;
                NewFileViewModel viewModel4 = this$0.getViewModel();
                // Info needs no connection. The click is reported as a file-system button action
                // before the info event is posted.
                AnalyticsReporter analyticsReporter = viewModel4.analyticsManager;
                analyticsReporter.getClass();
                analyticsReporter.reportUserAction(AnalyticsEnums.component.fileSystem, R.string.event_key_user_action_info, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                viewModel4.errorLiveData.m(new ValueFlagEvent(new SelectedItemAction(item)));
                this$0.f();
                return;
            case 4:
                FolderItemActionsFragmentCompanion folderItemActionsFragmentCompanion9 = FolderItemActionsFragment.Companion;
                NewFileViewModel viewModel5 = this$0.getViewModel();
                if (viewModel5.connectivityMonitor.connected) {
                    // Move posts a MoveItemEvent, and ScreenRouter opens a folder picker for it.
                    viewModel5.errorLiveData.m(new ValueFlagEvent(new MoveItemEvent(item)));
                } else {
                    NewFileViewModel.showMessage$default(viewModel5, R.string.error_offline_operation, null, 30);
                }
                this$0.f();
                return;
            // Any id other than 0 to 4 ends here. When online, delete refuses only the samples
            // folder, and unlike rename it does not consult canModify.
            default:
                FolderItemActionsFragmentCompanion folderItemActionsFragmentCompanion11 = FolderItemActionsFragment.Companion;
                NewFileViewModel viewModel6 = this$0.getViewModel();
                if (viewModel6.connectivityMonitor.connected) {
                    if (Intrinsics.areEqual(item.getCustomProperty("type"), EntryType.SAMPLES_FOLDER.getValue())) {
                        NewFileViewModel.showMessage$default(viewModel6, R.string.error_delete_system_folder, null, 30);
                    } else {
                        viewModel6.errorLiveData.m(new ValueFlagEvent(new DeleteItemEvent(item)));
                    }
                } else {
                    NewFileViewModel.showMessage$default(viewModel6, R.string.error_offline_operation, null, 30);
                }
                this$0.f();
                return;
        }
    }
}
