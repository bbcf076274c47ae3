/*
 * Routes the folder screen's DialogAction events. invoke tests the event against each known type
 * in turn. Depending on the type, it builds a fragment and hands it to a transaction on the parent
 * fragment's child manager, shows a dialog, sets a fragment result, or calls FragmentNavigator.
 * The item usually travels in the new screen's arguments under ITEM. The host's previewMode and
 * folder must already be set when an event that reads them arrives, or invoke throws. An event of
 * a type that is not listed does nothing.
 */
package app.filebrowser;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;

import java.util.HashMap;
import java.util.List;

import analytics.AnalyticsBannerType;
import app.analytics.ValueFlagEvent;
import app.cloud2.ArgsEvent;
import cloud.BannerEvent;
import cloud.DeleteItemEvent;
import app.cloud2.DialogAction;
import app.cloud2.DocumentUriProvider;
import app.cloud2.DrawerOperation;
import app.cloud2.EmptyState;
import app.cloud2.FileNameEvent;
import cloud.InvalidNamingEvent;
import app.cloud2.ItemAction;
import app.cloud2.ItemDataState;
import app.cloud2.ItemEvent;
import app.cloud2.ItemLoadedState;
import app.cloud2.MappingEvent;
import cloud.MoveItemEvent;
import app.cloud2.ParentItemState;
import app.cloud2.RefreshEvent;
import cloud.RemoveOfflineEvent;
import cloud.RenameItemEvent;
import app.cloud2.SelectedItemAction;
import cloud.TrialQuestionnaireEvent;
import app.cloud2.ValueEvent;
import app.core.DispatchAdapter;
import app.drawing.EditorFragment;
import app.drawing.FileFragmentFactory;
import filepicker.FilePickerDialogFragment;
import filepicker.FilePickerFactory;
import navigation.FragmentNavigator;
import app.pricing.BannerType;
import app.pricing.PricingPageFactory;
import app.pricing.PricingPageFragment;
import search.ui.BrowseFragment;
import search.ui.BrowseFragmentCompanion;
import app.cloud.ui.CloudSourcesViewModel;
import app.cloud.ui.CommonErrorDialogFactory;
import app.cloud.ui.CommonErrorDialogFragment;
import app.darwin.survey.DarwinFragment;
import app.ui3.FileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Opens the fragment or dialog that belongs to a screen event of the folder view.
 */
public final class ScreenRouter extends Lambda implements Function1 {
    /**
     * The folder screen whose state seeds new screens. previewMode, allowedFileTypes, folder and
     * sharedViewModel are read from it, and most dialogs are shown on its child manager.
     */
    public final FolderFragment host;
    /**
     * The container that receives nested folder screens and the search screen. The editor, pricing
     * and questionnaire screens go to R.id.fileManagerContent instead.
     */
    public final int containerId;
    /**
     * Passed on unchanged to every nested folder screen that this router opens.
     */
    public final boolean readOnly;

    public ScreenRouter(FolderFragment host, int containerId, boolean readOnly) {
        // Arity one, matching the single event argument.
        super(1);
        this.host = host;
        this.containerId = containerId;
        this.readOnly = readOnly;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a DialogAction fails this cast with a ClassCastException, and
        // null is rejected by the check that follows.
        DialogAction screen = (DialogAction) obj;
        Intrinsics.checkNotNullParameter(screen, "screen");
        boolean z = screen instanceof ItemDataState;
        int i = this.containerId;
        FolderFragment host = this.host;
        if (z) {
            // requireParentFragment throws IllegalStateException when the host is not nested in a
            // fragment, so every branch that calls it depends on that nesting.
            FragmentManager childFragmentManager = host.requireParentFragment().getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
            transaction.k();
            CloudStorageItem item = ((ItemDataState) screen).item;
            FolderFragmentFactory folderFragmentFactory = FolderFragment.Companion;
            PreviewMode previewMode = host.previewMode;
            // previewMode has no value until the host sets it. Reaching this point before then
            // throws UninitializedPropertyAccessException and no folder is opened.
            if (previewMode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("previewMode");
                throw null;
            }
            // allowedFileTypes is read without a null check and passed along as it is.
            List list = host.allowedFileTypes;
            folderFragmentFactory.getClass();
            // The nested folder screen gets the host's preview mode, the host's allowed file types
            // and this router's readOnly. The item's name is passed both with the fragment and to
            // c.
            transaction.g(i, FolderFragmentFactory.newFolderFragment(item, previewMode, this.readOnly, list), item.getName(), 1);
            transaction.c(item.getName());
            transaction.e(false);
        } else if (screen instanceof ArgsEvent) {
            FragmentManager childFragmentManager2 = host.requireParentFragment().getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
            androidx.fragment.app.a_2 transaction2 = new androidx.fragment.app.a_2(childFragmentManager2);
            Bundle args = ((ArgsEvent) screen).args;
            EditorFragment.Companion fileFragmentFactory = EditorFragment.Companion;
            fileFragmentFactory.getClass();
            EditorFragment editorFragment = FileFragmentFactory.newFragment(args);
            transaction2.k();
            transaction2.g(R.id.fileManagerContent, editorFragment, "CanvasActivity", 1);
            transaction2.c("CanvasActivity");
            transaction2.e(false);
        } else if (screen instanceof ItemAction) {
            FragmentManager childFragmentManager3 = host.requireParentFragment().getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "getChildFragmentManager(...)");
            androidx.fragment.app.a_2 transaction3 = new androidx.fragment.app.a_2(childFragmentManager3);
            CloudStorageItem file = ((ItemAction) screen).item;
            ImagePreviewDialogFragment.Companion imagePreviewDialogFragmentCompanion = ImagePreviewDialogFragment.Companion;
            imagePreviewDialogFragmentCompanion.getClass();
            Intrinsics.checkNotNullParameter(file, "file");
            ImagePreviewDialogFragment imagePreviewDialogFragment = new ImagePreviewDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("ITEM", file);
            imagePreviewDialogFragment.setArguments(bundle);
            imagePreviewDialogFragment.show(host.getChildFragmentManager(), "ImagePreviewDialog");
            transaction3.e(false);
        } else if (screen instanceof ItemLoadedState) {
            CloudStorageItem file2 = ((ItemLoadedState) screen).item;
            FolderItemActionsFragmentCompanion folderItemActionsFragmentCompanion = FolderItemActionsFragment.Companion;
            folderItemActionsFragmentCompanion.getClass();
            Intrinsics.checkNotNullParameter(file2, "file");
            FolderItemActionsFragment folderItemActionsFragment = new FolderItemActionsFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable("ITEM", file2);
            folderItemActionsFragment.setArguments(bundle2);
            folderItemActionsFragment.show(host.getChildFragmentManager(), "ACTIONS " + file2.getUid());
        } else if (screen instanceof DeleteItemEvent) {
            CloudStorageItem file3 = ((DeleteItemEvent) screen).item;
            DeleteItemDialogFragment.Companion deleteItemDialogFragmentCompanion = DeleteItemDialogFragment.Companion;
            deleteItemDialogFragmentCompanion.getClass();
            DeleteItemDialogFragment deleteItemDialogFragment = new DeleteItemDialogFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putParcelable("ITEM", file3);
            deleteItemDialogFragment.setArguments(bundle3);
            deleteItemDialogFragment.show(host.getChildFragmentManager(), "DeleteItemDialog");
        } else if (screen instanceof RemoveOfflineEvent) {
            CloudStorageItem file4 = ((RemoveOfflineEvent) screen).item;
            RemoveOfflineDialog.Companion removeOfflineDialogCompanion = RemoveOfflineDialog.Companion;
            removeOfflineDialogCompanion.getClass();
            RemoveOfflineDialog removeOfflineDialog = new RemoveOfflineDialog();
            Bundle bundle4 = new Bundle();
            bundle4.putParcelable("ITEM", file4);
            removeOfflineDialog.setArguments(bundle4);
            removeOfflineDialog.show(host.getChildFragmentManager(), "DeleteItemDialog");
        } else if (screen instanceof RenameItemEvent) {
            CloudStorageItem file5 = ((RenameItemEvent) screen).item;
            RenameItemDialogFragment.Companion renameItemDialogFragmentCompanion = RenameItemDialogFragment.Companion;
            // Rename and duplicate both need the host's current folder, which must already be set
            // or UninitializedPropertyAccessException is thrown. makeArguments packs the item,
            // that folder and the dialog title.
            CloudStorageItem cloudStorageItem = host.folder;
            if (cloudStorageItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("folder");
                throw null;
            }
            renameItemDialogFragmentCompanion.getClass();
            RenameItemDialogFragment renameItemDialogFragment = new RenameItemDialogFragment();
            NameBottomSheet.Companion.getClass();
            Bundle makeArguments = ItemArgumentsFactory.makeArguments(file5, cloudStorageItem, R.string.rename_dialog_title);
            String name = file5.getName();
            // Folders keep their full name. For files only the last dot counts: "plan.v2.dwg" is
            // offered as "plan.v2", and a name with no dot, such as "notes", is offered unchanged.
            if (!file5.isFolder()) {
                List list2 = FileUtils.imageExtensions;
                Intrinsics.checkNotNullParameter(name, "<this>");
                // Drop the file extension from the suggested name
                name = StringsKt.substringBeforeLast(name, '.', name);
            }
            makeArguments.putString("DEFAULT_NAME", name);
            renameItemDialogFragment.setArguments(makeArguments);
            renameItemDialogFragment.show(host.getChildFragmentManager(), "RenameItemDialog");
        } else if (screen instanceof ItemEvent) {
            CloudStorageItem file6 = ((ItemEvent) screen).item;
            DuplicateItemDialogFragment.Companion duplicateItemDialogFragmentCompanion = DuplicateItemDialogFragment.Companion;
            CloudStorageItem cloudStorageItem2 = host.folder;
            if (cloudStorageItem2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("folder");
                throw null;
            }
            duplicateItemDialogFragmentCompanion.getClass();
            DuplicateItemDialogFragment duplicateItemDialogFragment = new DuplicateItemDialogFragment();
            NameBottomSheet.Companion.getClass();
            // Duplicate gets the same arguments as rename, but without DEFAULT_NAME.
            duplicateItemDialogFragment.setArguments(ItemArgumentsFactory.makeArguments(file6, cloudStorageItem2, R.string.duplicate_dialog_title));
            duplicateItemDialogFragment.show(host.getChildFragmentManager(), "DuplicateItemDialog");
        } else if (screen instanceof ValueEvent) {
            AlertDialogFactory alertDialogFactory = ErrorDialogFragment.Companion;
            ErrorType errorType = ((ValueEvent) screen).value;
            ErrorSource errorSource = ErrorSource.FILE_MANAGER;
            alertDialogFactory.getClass();
            AlertDialogFactory.createAlertDialog(errorType, errorSource).show(host.getChildFragmentManager(), "OpenFileErrorDialog");
        } else if (screen instanceof FileNameEvent) {
            CommonErrorDialogFactory commonErrorDialogFactory = CommonErrorDialogFragment.Companion;
            String string = host.getString(R.string.error_illegal_char_sync_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = host.getString(R.string.error_illegal_char_sync_message, ((FileNameEvent) screen).fileName);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String string3 = host.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            CommonErrorDialogFactory.newInstanceWithDefaults(commonErrorDialogFactory, string, string2, string3, 24).show(host.getChildFragmentManager(), "CommonErrorDialogFragment");
        } else if (screen instanceof RefreshEvent) {
            AccessDeniedDialog.Companion.getClass();
            AccessDeniedDialog accessDeniedDialog = new AccessDeniedDialog();
            Bundle bundle5 = new Bundle();
            bundle5.putBoolean("BACK_ON_CLOSE", false);
            accessDeniedDialog.setArguments(bundle5);
            accessDeniedDialog.show(host.getChildFragmentManager(), "ProviderUnauthorizedDialog");
        } else if (screen instanceof EmptyState) {
            AccessDeniedDialog.Companion.getClass();
            AccessDeniedDialog accessDeniedDialog2 = new AccessDeniedDialog();
            Bundle bundle6 = new Bundle();
            bundle6.putBoolean("BACK_ON_CLOSE", true);
            accessDeniedDialog2.setArguments(bundle6);
            accessDeniedDialog2.show(host.getChildFragmentManager(), "ProviderUnauthorizedDialog");
        } else if (screen instanceof InvalidNamingEvent) {
            NamingConventionDialog namingConventionDialog = new NamingConventionDialog();
            namingConventionDialog.show(host.getChildFragmentManager(), "ForgeInvalidNamingConventionDialog");
        } else if (screen instanceof ParentItemState) {
            CloudStorageItem parent = ((ParentItemState) screen).parent;
            NewDrawingDialog.Companion newDrawingDialogCompanion = NewDrawingDialog.Companion;
            newDrawingDialogCompanion.getClass();
            Intrinsics.checkNotNullParameter(parent, "parent");
            NewDrawingDialog newDrawingDialog = new NewDrawingDialog();
            Bundle bundle7 = new Bundle();
            bundle7.putParcelable("PARENT_KEY", parent);
            newDrawingDialog.setArguments(bundle7);
            newDrawingDialog.show(host.requireParentFragment().getChildFragmentManager(), "NewDrawingDialog");
        } else if (screen instanceof SelectedItemAction) {
            FragmentManager childFragmentManager4 = host.requireParentFragment().getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager4, "getChildFragmentManager(...)");
            androidx.fragment.app.a_2 transaction4 = new androidx.fragment.app.a_2(childFragmentManager4);
            CloudStorageItem file7 = ((SelectedItemAction) screen).item;
            ItemInfoFragment.Companion itemInfoFragmentCompanion = ItemInfoFragment.Companion;
            itemInfoFragmentCompanion.getClass();
            Intrinsics.checkNotNullParameter(file7, "file");
            ItemInfoFragment itemInfoFragment = new ItemInfoFragment();
            Bundle bundle8 = new Bundle();
            bundle8.putParcelable("ITEM", file7);
            itemInfoFragment.setArguments(bundle8);
            itemInfoFragment.setTargetFragment(host, 0);
            transaction4.j(R.id.fileInfoPanel, itemInfoFragment, String.valueOf(file7.getUid()));
            transaction4.f();
            CloudSourcesViewModel cloudSourcesViewModel = (CloudSourcesViewModel) host.sharedViewModel.getValue();
            cloudSourcesViewModel.getOpenAddOnFeedback().postValue(new ValueFlagEvent(new DrawerOperation(true)));
        } else if (screen instanceof BannerEvent) {
            FragmentNavigator.navigate(host, 2, AnalyticsBannerType.DEFAULT, false);
        } else if (screen instanceof MappingEvent) {
            host.requireParentFragment().getChildFragmentManager().setFragmentResult("ITEM_CLICK_REQUEST_KEY", new Bundle(0));
            FragmentManager childFragmentManager5 = host.requireParentFragment().getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager5, "getChildFragmentManager(...)");
            androidx.fragment.app.a_2 transaction5 = new androidx.fragment.app.a_2(childFragmentManager5);
            BrowseFragmentCompanion browseFragmentCompanion = BrowseFragment.Companion;
            MappingEvent mappingEvent = (MappingEvent) screen;
            String providerType = mappingEvent.providerType;
            String mappingName = mappingEvent.mappingName;
            HashMap searchProps = mappingEvent.mapping;
            PreviewMode previewMode2 = host.previewMode;
            if (previewMode2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("previewMode");
                throw null;
            }
            browseFragmentCompanion.getClass();
            Intrinsics.checkNotNullParameter(providerType, "providerType");
            Intrinsics.checkNotNullParameter(mappingName, "mappingName");
            Fragment browseFragment = new BrowseFragment();
            // The search screen takes the provider type, the mapping name, the search properties
            // and the host's preview mode, and the preview mode must already be set.
            browseFragment.setArguments(oj.a_2.f(new ao.j("PROVIDER_TYPE_KEY", providerType), new ao.j("MAPPING_NAME_KEY", mappingName), new ao.j("SEARCH_PROPERTIES_KEY", searchProps), new ao.j("PREVIEWMODE_KEY", previewMode2)));
            // The search screen's results open through this folder screen's router.
            browseFragment.setTargetFragment(host, 0);
            transaction5.k();
            transaction5.g(i, browseFragment, "SearchFragment", 1);
            transaction5.c("SearchFragment");
            transaction5.e(false);
        } else if (screen instanceof DocumentUriProvider) {
            FragmentManager childFragmentManager6 = host.requireParentFragment().getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager6, "getChildFragmentManager(...)");
            androidx.fragment.app.a_2 transaction6 = new androidx.fragment.app.a_2(childFragmentManager6);
            PricingPageFactory pricingPageFactory = PricingPageFragment.Companion;
            DocumentUriProvider documentUriProvider = (DocumentUriProvider) screen;
            String str = documentUriProvider.documentUri;
            BannerType bannerType = documentUriProvider.bannerType;
            pricingPageFactory.getClass();
            PricingPageFragment pricingPageFragment = PricingPageFactory.newInstance(bannerType, str);
            transaction6.k();
            transaction6.g(R.id.fileManagerContent, pricingPageFragment, "PricingPageFragment", 1);
            transaction6.c("PricingPageFragment");
            transaction6.e(false);
        } else if (screen instanceof TrialQuestionnaireEvent) {
            FragmentManager childFragmentManager7 = host.requireParentFragment().getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager7, "getChildFragmentManager(...)");
            androidx.fragment.app.a_2 transaction7 = new androidx.fragment.app.a_2(childFragmentManager7);
            transaction7.k();
            boolean z2 = ((TrialQuestionnaireEvent) screen).enabled;
            Fragment darwinFragment = new DarwinFragment();
            darwinFragment.setArguments(oj.a_2.f(new ao.j("BUNDLE_SHOW_TRIAL_QUESTIONNAIRES", Boolean.valueOf(z2))));
            transaction7.g(R.id.fileManagerContent, darwinFragment, "h", 1);
            transaction7.c("h");
            transaction7.e(false);
        } else if (screen instanceof MoveItemEvent) {
            CloudStorageItem item2 = ((MoveItemEvent) screen).item;
            androidx.fragment.app.DialogFragment filePicker = FilePickerFactory.newInstanceDefaults$default(FilePickerDialogFragment.Companion, PreviewMode.FOLDER_PICKER, item2, 4);
            host.getChildFragmentManager().setFragmentResultListener("MOVE_REQUEST_KEY", host.getViewLifecycleOwner(), new DispatchAdapter(host, 15, screen));
            filePicker.show(host.getChildFragmentManager(), "FilePickerFragment");
        }
        // An event of a type not tested above reaches this point with nothing done, and every
        // event returns this same value.
        return ao.a0_2.a;
    }
}
