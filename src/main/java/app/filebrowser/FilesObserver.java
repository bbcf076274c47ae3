/*
 * Observer callbacks for a folder screen. Each callback either redraws part of the fragment's
 * binding from an observed value or turns a click into events on the fragment's NewFileViewModel.
 * All instances share the fragment, its binding, its view model and the late-initialised
 * filesAdapter. Cases 3 and 5 throw if filesAdapter is read before the fragment has set it. Case 8
 * creates case-7 instances as click handlers. Case 13 also posts every clicked item as a fragment
 * result. Cases 9 and 10 write the same banner view, so whichever fires last decides what it
 * shows.
 */
package app.filebrowser;

import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsReporter;
import app.analytics.NewDrawingAction;
import app.analytics.ValueFlagEvent;
import app.cloud2.ArgsEvent;
import app.cloud2.FileTypeCompanion;
import app.cloud2.FileExtensions;
import app.cloud2.EmptyFileState;
import app.cloud2.EmptyState;
import app.cloud2.EmptyStateAction;
import app.cloud2.ErrorState;
import app.cloud2.ExtendedCloudItem;
import app.cloud2.FileManagerState;
import app.cloud2.FolderItemActions;
import app.cloud2.IdleState;
import app.cloud2.ItemAction;
import app.cloud2.ItemDataState;
import app.cloud2.ItemLoadedState;
import app.cloud2.LoadedState;
import app.cloud2.FileSourceCompanion;
import app.cloud2.ArchiveExtensions;
import app.cloud2.RefreshEvent;
import app.cloud2.ViewConfig;
import app.di.BannerData;
import app.drawing.EditorFragment;
import app.drawing.FileFragmentFactory;
import app.infobar.InfoBarMessageData;
import app.infobar.InfoBarMessageManager;
import app.infobar.MessageType;
import app.main.FileManagerFragment;
import app.survey.SurveyBannerViewModel;
import app.ui3.CloudItemUtils;
import app.utils.CommonUtils;
import filepicker.DependencyProvider;
import collections.DropboxRequestScope;
import com.evrinex.autocad.crosscloudfs.core.CloudPermissions;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.infobar.InfoBar;
import com.evrinex.autocadws.ui.stitch.CSAT;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.analytics.values.OperationResult;
import app.format.BoolFormat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Observer callbacks of the files screen; caseIndex selects which one this instance is.
public final class FilesObserver extends Lambda implements Function1 {
    /**
     * 0 to 14 select a handler; any other value sets the header title.
     */
    public final int caseIndex;
    public final FolderFragment fragment;

    public FilesObserver(FolderFragment filesFragment, int index) {
        super(1);
        this.caseIndex = index;
        this.fragment = filesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.caseIndex;
        FolderFragment filesFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                // Shows the header subtitle with the given text; nothing in this class hides it
                // again.
                String text = (String) obj;
                filesFragment.Companion.getClass();
                filesFragment.getBinding().header.subtitleText.setVisibility(0);
                filesFragment.getBinding().header.subtitleText.setText(text);
                return unit;
            case 1:
                Integer num = (Integer) obj;
                // A null resource id leaves the info banner as it was; otherwise the banner is
                // shown with that string resource.
                if (num != null) {
                    int intValue = num.intValue();
                    filesFragment.Companion.getClass();
                    TextView textView = filesFragment.getBinding().header.infoBannerText;
                    Intrinsics.checkNotNull(textView);
                    textView.setVisibility(0);
                    textView.setText(intValue);
                }
                return unit;
            case 2:
                Boolean bool = (Boolean) obj;
                filesFragment.Companion.getClass();
                View view = filesFragment.getBinding().fab;
                Intrinsics.checkNotNullExpressionValue(view, "fab");
                Intrinsics.checkNotNull(bool);
                // 0 is VISIBLE and 8 is GONE, so false removes the fab from layout; a null value
                // fails checkNotNull.
                view.setVisibility(bool.booleanValue() ? 0 : 8);
                return unit;
            case 3:
                // Each state type sets the list, empty view, error view and loader to one layout;
                // an unknown state type changes nothing.
                FileManagerState fileManagerState = (FileManagerState) obj;
                if (fileManagerState instanceof LoadedState) {
                    FileListAdapter fileListAdapter = filesFragment.filesAdapter;
                    // A late-initialised adapter throws here instead of skipping the update
                    // silently.
                    if (fileListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("filesAdapter");
                        throw null;
                    }
                    Iterable iterable = (Iterable) ((LoadedState) fileManagerState).items;
                    // The initial capacity is the source size, or 10 when the items are not a
                    // Collection.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        arrayList.add(new ExtendedCloudItem((CloudStorageItem) iterator.next(), null, null, false, 62));
                    }
                    fileListAdapter.submitItems(arrayList);
                    filesFragment.getBinding().filesList.setVisibility(0);
                    filesFragment.getBinding().emptyView.setVisibility(8);
                    filesFragment.getBinding().errorView.setVisibility(8);
                    filesFragment.getBinding().progress.hideLoader();
                } else if (fileManagerState instanceof EmptyState) {
                    filesFragment.Companion.getClass();
                    filesFragment.getBinding().emptyView.setVisibility(8);
                    filesFragment.getBinding().errorView.setVisibility(8);
                    filesFragment.getBinding().filesList.setVisibility(8);
                    filesFragment.getBinding().progress.showLoader();
                } else if (fileManagerState instanceof EmptyStateAction) {
                    FileListAdapter fileListAdapter2 = filesFragment.filesAdapter;
                    if (fileListAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("filesAdapter");
                        throw null;
                    }
                    fileListAdapter2.submitItems(null);
                    filesFragment.getBinding().emptyView.setVisibility(0);
                    filesFragment.getBinding().errorView.setVisibility(8);
                    filesFragment.getBinding().filesList.setVisibility(8);
                    filesFragment.getBinding().progress.hideLoader();
                } else if (fileManagerState instanceof ErrorState) {
                    filesFragment.Companion.getClass();
                    filesFragment.getBinding().errorView.setVisibility(0);
                    filesFragment.getBinding().emptyView.setVisibility(8);
                    filesFragment.getBinding().filesList.setVisibility(8);
                    filesFragment.getBinding().progress.hideLoader();
                } else if (fileManagerState instanceof EmptyFileState) {
                    filesFragment.Companion.getClass();
                    filesFragment.getBinding().progress.setDimmerVisible(true);
                    filesFragment.getBinding().progress.showLoader();
                } else if (fileManagerState instanceof IdleState) {
                    filesFragment.Companion.getClass();
                    filesFragment.getBinding().progress.setDimmerVisible(false);
                    filesFragment.getBinding().progress.hideLoader();
                }
                return unit;
            case 4:
                Boolean bool2 = (Boolean) obj;
                filesFragment.Companion.getClass();
                SwipeRefreshLayout swipeRefreshLayout = filesFragment.getBinding().swipeRefresh;
                // A null value fails here, before the refresh indicator is touched.
                Intrinsics.checkNotNull(bool2);
                swipeRefreshLayout.setRefreshing(bool2);
                return unit;
            case 5:
                // Position of a single row to rebind; any boxed Number is accepted.
                int intValue2 = ((Number) obj).intValue();
                FileListAdapter itemAdapter = filesFragment.filesAdapter;
                if (itemAdapter != null) {
                    itemAdapter.refreshItem(intValue2);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("filesAdapter");
                throw null;
            case 6:
                ViewConfig viewConfig = (ViewConfig) obj;
                Intrinsics.checkNotNullParameter(viewConfig, "message");
                View view2 = viewConfig.anchorView;
                // An explicit anchor wins. Otherwise the fab button is used only while it is
                // shown, else no anchor is passed.
                if (view2 == null) {
                    filesFragment.Companion.getClass();
                    view2 = filesFragment.getBinding().fab.getFabButton().isShown() ? filesFragment.getBinding().fab.getFabButton() : null;
                }
                filesFragment.Companion.getClass();
                CommonUtils.showSnackbarWithTimeout(filesFragment.getBinding().swipeRefresh, viewConfig, view2, 4);
                return unit;
            case 7:
                View view3 = (View) obj;
                // Handles taps on a disabled new-drawing action. The snackbar with a buy-now
                // action is queued only when the file state is not EmptyFileState, so no message
                // appears while the dimmed loader is up.
                Intrinsics.checkNotNullParameter(view3, "view");
                filesFragment.Companion.getClass();
                NewFileViewModel viewModel = filesFragment.getViewModel();
                if (!(viewModel.filesLiveData.getValue() instanceof EmptyFileState)) {
                    viewModel.messageLiveData.setValue(new ValueFlagEvent(new ViewConfig(R.string.create_drawing_for_darwin_only, null, Integer.valueOf(R.string.buy_now), new DependencyProvider(11, viewModel), view3)));
                }
                return unit;
            case 8:
                // There is no explicit null check here; a null value fails at booleanValue.
                Boolean bool3 = (Boolean) obj;
                filesFragment.Companion.getClass();
                NewDrawingAction action = NewDrawingAction.NEW_DRAWING;
                // True (an account that is not signed in) dims new drawing, whose taps then go to
                // the case-7 handler; each update builds a fresh one.
                filesFragment.getBinding().fab.setNewDrawingEnabled(bool3.booleanValue(), new FilesObserver(filesFragment, 7));
                return unit;
            case 9:
                BannerData bannerData = (BannerData) obj;
                filesFragment.Companion.getClass();
                // Visibility is set first; the trial-end config with daysLeft is rebuilt only when
                // the banner is shown.
                filesFragment.getBinding().header.bannerInfoBar.setVisibility(bannerData.show ? 0 : 8);
                if (bannerData.show) {
                    InfoBar infoBar = filesFragment.getBinding().header.bannerInfoBar;
                    NewFileViewModel viewModel2 = filesFragment.getViewModel();
                    String daysLeft = bannerData.daysLeft;
                    InfoBarMessageManager infoBarMessageManager = viewModel2.infoBarManager;
                    MessageType messageType = MessageType.TRIAL_END_DAYS_COUNTER;
                    infoBarMessageManager.getClass();
                    Intrinsics.checkNotNullParameter(messageType, "messageType");
                    infoBar.setData(infoBarMessageManager.createBannerConfig(new InfoBarMessageData(messageType, null, 0, daysLeft)));
                }
                return unit;
            case 10:
                Boolean bool4 = (Boolean) obj;
                // A null value leaves the banner untouched. This case writes the same
                // bannerInfoBar as case 9, so the later update replaces the earlier one's content.
                if (bool4 != null) {
                    boolean visible = bool4.booleanValue();
                    filesFragment.Companion.getClass();
                    filesFragment.getBinding().header.bannerInfoBar.setVisibility(visible ? 0 : 8);
                    if (visible) {
                        InfoBar infoBar2 = filesFragment.getBinding().header.bannerInfoBar;
                        InfoBarMessageManager infoBarMessageManager2 = filesFragment.getViewModel().infoBarManager;
                        MessageType messageType2 = MessageType.TFLEX_LICENSE_VERIFICATION_ERROR;
                        infoBarMessageManager2.getClass();
                        Intrinsics.checkNotNullParameter(messageType2, "messageType");
                        infoBar2.setData(infoBarMessageManager2.createBannerConfig(new InfoBarMessageData(messageType2, null, 0, null)));
                    }
                }
                return unit;
            case 11:
                Boolean bool5 = (Boolean) obj;
                Intrinsics.checkNotNull(bool5);
                // True attaches the survey manager as the CSAT listener and fills it from isGuest.
                // False detaches the listener, clears shouldShow and hides the layout.
                if (bool5.booleanValue()) {
                    filesFragment.Companion.getClass();
                    CSAT csat = filesFragment.getBinding().header.csatView;
                    SurveyBannerViewModel surveyBannerViewModel = filesFragment.getViewModel().surveyBannerManager;
                    Intrinsics.checkNotNullParameter(surveyBannerViewModel, "listener");
                    csat.viewModel = surveyBannerViewModel;
                    filesFragment.getBinding().header.csatView.setData(filesFragment.getViewModel().surveyBannerManager.isGuest);
                } else {
                    filesFragment.Companion.getClass();
                    CSAT csat2 = filesFragment.getBinding().header.csatView;
                    csat2.viewModel = null;
                    csat2.shouldShow = false;
                    csat2.setLayoutVisibility(false);
                }
                return unit;
            case 12:
                Boolean bool6 = (Boolean) obj;
                Intrinsics.checkNotNull(bool6);
                // Only a true value acts. False, or no file manager fragment in the activity,
                // leaves the survey banner as it is.
                if (bool6.booleanValue()) {
                    List fragments = filesFragment.requireActivity().getSupportFragmentManager().getFragments();
                    Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                    // First file manager fragment in the activity, or null.
                    Iterator iterator2 = ((Iterable) fragments).iterator();
                    Object found;
                    do {
                        if (!iterator2.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator2.next();
                    } while (!(((Fragment) found) instanceof FileManagerFragment));
                    Fragment fragment = (Fragment) found;
                    if (fragment != null) {
                        // Hide the survey banner unless this is the fragment shown in the file manager.
                        try {
                            // Tags decide identity: if the file manager shows a different folder
                            // fragment, this one hides its banner.
                            if (!Intrinsics.areEqual(((FolderFragment) ((FileManagerFragment) fragment).getBinding().fileManagerContent.getFragment()).getTag(), filesFragment.getTag())) {
                                CSAT csat3 = filesFragment.getBinding().header.csatView;
                                csat3.viewModel = null;
                                csat3.shouldShow = false;
                                csat3.setLayoutVisibility(false);
                            }
                        } catch (Exception exception) {
                            CSAT csat4 = filesFragment.getBinding().header.csatView;
                            csat4.viewModel = null;
                            csat4.shouldShow = false;
                            csat4.setLayoutVisibility(false);
                        }
                    }
                }
                return unit;
            case 13:
                // Item click. Folders open unless they are external, cannot be listed and are not
                // platform items; those emit a refresh event instead. Files in any picker mode
                // skip the open logic.
                ExtendedCloudItem extendedCloudItem = (ExtendedCloudItem) obj;
                Intrinsics.checkNotNullParameter(extendedCloudItem, "item");
                filesFragment.Companion.getClass();
                NewFileViewModel viewModel3 = filesFragment.getViewModel();
                CloudStorageItem cloudStorageItem = extendedCloudItem.cloudStorageItem;
                CloudStorage cloudStorage = viewModel3.cloudStorage;
                androidx.lifecycle.k0_2 errorLiveData = viewModel3.errorLiveData;
                if (cloudStorageItem.isFolder()) {
                    if (!CloudItemUtils.isExternalItem(cloudStorageItem) || CloudItemUtils.getPermissions(cloudStorageItem, cloudStorage).getCanList() || CloudItemUtils.isPlatformItem(cloudStorageItem)) {
                        errorLiveData.setValue(new ValueFlagEvent(new ItemDataState(cloudStorageItem)));
                    } else {
                        errorLiveData.setValue(new ValueFlagEvent(new RefreshEvent()));
                    }
                } else {
                    PreviewMode previewMode = viewModel3.previewMode;
                    previewMode.getClass();
                    // Kept as its own flag because the folder picker is checked alongside the two
                    // file pickers.
                    boolean isFolderPicker = previewMode == PreviewMode.FOLDER_PICKER;
                    // Default scope map passed unchanged to both failure reports.
                    java.util.Map requestScope = DropboxRequestScope.DEFAULT;
                    if (!isFolderPicker && previewMode != PreviewMode.INTERNAL_FILE_PICKER && previewMode != PreviewMode.EXTERNAL_FILE_PICKER) {
                        // Checks run in order: supported format, then download permission of the
                        // file when external, else of the current folder, then connectivity or a
                        // local copy.
                        if (!CloudItemUtils.isSupportedFormat(cloudStorageItem)) {
                            viewModel3.onItemSelected(ErrorType.UNSUPPORTED_FILE_TYPE);
                            AnalyticsReporter analyticsReporter = viewModel3.analyticsManager;
                            boolean canModify = CloudItemUtils.canModify(cloudStorageItem, cloudStorage);
                            AnalyticsReporter.Companion.getClass();
                            analyticsReporter.reportOpenFileFailure(cloudStorageItem, cloudStorage, 0L, "File type not supported", false, canModify, requestScope, false);
                        } else if (!CloudItemUtils.getPermissions(CloudItemUtils.isExternalItem(cloudStorageItem) ? cloudStorageItem : viewModel3.folder, cloudStorage).getCanDownload()) {
                            errorLiveData.setValue(new ValueFlagEvent(new RefreshEvent()));
                        } else if (viewModel3.connectivityMonitor.connected || viewModel3.downloadManager.hasOfflineVersion(cloudStorageItem)) {
                            String fileName = CloudItemUtils.getNormalizedName(cloudStorageItem);
                            FileTypeCompanion.Companion.getClass();
                            if (FileExtensions.isSupportedExtension(fileName)) {
                                // The recent-files position and the item uid hash go into the
                                // success report before the editor arguments are emitted.
                                int position = viewModel3.recentFileManager.findPosition(cloudStorageItem);
                                AnalyticsReporter analyticsReporter2 = viewModel3.analyticsManager;
                                OperationResult loadResult = OperationResult.SUCCESS;
                                AnalyticsReporter.reportOpenFileResult(analyticsReporter2, false, true, String.valueOf(Long.hashCode(cloudStorageItem.getUid())), position, null, 96);
                                EditorFragment.Companion.getClass();
                                errorLiveData.setValue(new ValueFlagEvent(new ArgsEvent(FileFragmentFactory.createFileArgsWithUri(cloudStorageItem, false, null))));
                            } else {
                                String fileName2 = CloudItemUtils.getNormalizedName(cloudStorageItem);
                                FileSourceCompanion.Companion.getClass();
                                if (ArchiveExtensions.isSupportedExtension(fileName2)) {
                                    errorLiveData.setValue(new ValueFlagEvent(new ItemAction(cloudStorageItem)));
                                }
                            }
                        } else {
                            viewModel3.onItemSelected(ErrorType.OFFLINE);
                            AnalyticsReporter analyticsReporter = viewModel3.analyticsManager;
                            boolean canModify = CloudItemUtils.canModify(cloudStorageItem, cloudStorage);
                            AnalyticsReporter.Companion.getClass();
                            analyticsReporter.reportOpenFileFailure(cloudStorageItem, cloudStorage, 0L, "File not available offline", false, canModify, requestScope, false);
                        }
                    }
                }
                // This runs for every click, folder or file, picker or not. A parent listening on
                // ITEM_CLICK_REQUEST_KEY therefore always gets the raw item.
                BoolFormat.setFragmentResult(BundleKt.bundleOf(new Pair("ITEM_KEY", extendedCloudItem.cloudStorageItem)), filesFragment, "ITEM_CLICK_REQUEST_KEY");
                return unit;
            case 14:
                ExtendedCloudItem extendedCloudItem2 = (ExtendedCloudItem) obj;
                // Item actions. The first matching branch decides the five FolderItemActions
                // flags, in this order: folder, unsupported format, dwg zip, platform item,
                // external item, sample item, anything else.
                Intrinsics.checkNotNullParameter(extendedCloudItem2, "item");
                filesFragment.Companion.getClass();
                NewFileViewModel viewModel4 = filesFragment.getViewModel();
                CloudStorageItem cloudStorageItem2 = extendedCloudItem2.cloudStorageItem;
                CloudStorage cloudStorage2 = viewModel4.cloudStorage;
                Intrinsics.checkNotNullParameter(cloudStorageItem2, "item");
                androidx.lifecycle.k0_2 actionsLiveData = viewModel4.progressLiveData;
                FolderItemActions folderItemActions;
                if (cloudStorageItem2.isFolder()) {
                    if (CloudItemUtils.isExternalItem(cloudStorageItem2)) {
                        // External folders take rename and delete from the item's own permissions;
                        // local folders get both.
                        CloudPermissions permissions = CloudItemUtils.getPermissions(cloudStorageItem2, cloudStorage2);
                        FolderItemActions.Companion.getClass();
                        folderItemActions = new FolderItemActions(false, permissions.getCanRename(), permissions.getCanDelete(), false, false);
                    } else {
                        FolderItemActions.Companion.getClass();
                        folderItemActions = new FolderItemActions(false, true, true, false, false);
                    }
                } else if (!CloudItemUtils.isSupportedFormat(cloudStorageItem2)) {
                    FolderItemActions.Companion.getClass();
                    folderItemActions = new FolderItemActions(false, true, true, true, true);
                } else if (CloudItemUtils.isDwgZip(cloudStorageItem2)) {
                    FolderItemActions.Companion.getClass();
                    folderItemActions = new FolderItemActions(true, false, true, false, true);
                } else if (CloudItemUtils.isPlatformItem(cloudStorageItem2)) {
                    FolderItemActions.Companion.getClass();
                    folderItemActions = new FolderItemActions(true, true, true, true, true);
                } else if (CloudItemUtils.isExternalItem(cloudStorageItem2)) {
                    CloudPermissions permissions2 = CloudItemUtils.getPermissions(cloudStorageItem2, cloudStorage2);
                    CloudPermissions parentPermissions = CloudItemUtils.getPermissions(viewModel4.folder, cloudStorage2);
                    FolderItemActions.Companion.getClass();
                    // For external files the fourth flag needs copy permission on the item and
                    // upload permission on the current folder. For example, copy true with upload
                    // false gives false.
                    folderItemActions = new FolderItemActions(permissions2.getCanDownload(), permissions2.getCanRename(), permissions2.getCanDelete(), permissions2.getCanCopy() && parentPermissions.getCanUpload(), true);
                } else if (CloudItemUtils.isSampleItem(cloudStorageItem2)) {
                    FolderItemActions.Companion.getClass();
                    folderItemActions = new FolderItemActions(true, false, false, false, true);
                } else {
                    FolderItemActions.Companion.getClass();
                    folderItemActions = new FolderItemActions(true, true, true, true, true);
                }
                // progressLiveData is set before the ItemLoadedState event, so a handler reacting
                // to the event can already read the new actions.
                actionsLiveData.setValue(folderItemActions);
                viewModel4.errorLiveData.setValue(new ValueFlagEvent(new ItemLoadedState(cloudStorageItem2)));
                return unit;
            default:
                // Fallback for any unlisted index: sets the header title text.
                String text3 = (String) obj;
                filesFragment.Companion.getClass();
                filesFragment.getBinding().header.titleText.setText(text3);
                return unit;
        }
    }
}
