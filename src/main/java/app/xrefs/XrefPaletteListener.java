/*
 * Routes the Xrefs palette's callbacks: attach-source picks, dialog and screen requests,
 * empty-state visibility, pending file state, the selected item, editor flags, auto-resolve
 * results and snackbar requests. One class serves every route, and the kind fixed at construction
 * picks the branch that runs when invoke() gets its single payload. Each branch reads from or
 * writes to the shared XrefsPaletteFragment, its XrefViewModel, the ImageAttachViewModel held in
 * itemViewModel and the host DrawingViewModel. The dialog branch creates another instance of kind
 * 0 for the markup source list, so a source picked in that list comes back through the source-pick
 * branch.
 */
package app.xrefs;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.h0_2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;
import androidx.core.os.BundleKt;
import app.core.DispatchAdapter;
import app.device.DeviceUtils;
import app.dialogs.ShareLinkSaveRequiredDialog;
import app.drawing.DrawingViewModel;
import app.drawing.EditorState;
import app.filebrowser.PreviewMode;
import filepicker.FilePickerDialogFragment;
import filepicker.FilePickerFactory;
import app.commandline.ImageAttachViewModel;
import app.collect.DispatchLambda;
import traceitems.MarkupImportSource;
import app.canvas.tasks.MarkupSourceFactory;
import app.canvas.tasks.MarkupSourceFragment;
import app.cad.command.AttachedImage;
import app.cloud2.ClosePromptAction;
import app.cloud2.DialogAction;
import app.cloud2.DirectEditMode;
import app.cloud2.FileEntry;
import navigation.FileManagerScreen;
import app.cloud2.ImageSourceEvent;
import app.cloud2.ItemsAction;
import app.cloud2.ReadOnlyMessage;
import app.cloud2.XrefOpenAction;
import tracking.EventTracker;
import app.utils.CommonUtils;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Every branch returns Unit.INSTANCE, so callers expecting a Kotlin Unit-returning Function1 get a
 * consistent result.
 */
public final class XrefPaletteListener extends Lambda implements Function1 {
    /**
     * Kinds 0 to 7 are matched explicitly; any other value treats the payload as a Number and
     * shows a snackbar.
     */
    public final int kind;
    public final XrefsPaletteFragment fragment;

    /**
     * Arity 1 matches Function1; the kind decides how the single argument is cast.
     */
    public XrefPaletteListener(XrefsPaletteFragment xrefsPaletteFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = xrefsPaletteFragment;
    }

    @Override
    public final Object invoke(Object it) {
        int kind = this.kind;
        // Floor for analytics map capacity; MapsKt.mapCapacity(0) yields a value below 16, so
        // every event map here starts with capacity 16.
        int minCapacity = 16;
        // 8 is View.GONE and 0 is View.VISIBLE; only case 2 can reassign this, so case 7 sees
        // GONE.
        int visibility = 8;
        // Never reassigned; in case 3 it is the value resolveState gets once the direct-edit and
        // not-shared tests pass.
        boolean showResolve = true;
        Unit unit = Unit.INSTANCE;
        XrefsPaletteFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Case 0 checks the payload for null, so a null source throws before any analytics
                // is recorded.
                MarkupImportSource source = (MarkupImportSource) it;
                Intrinsics.checkNotNullParameter(source, "source");
                XrefsPaletteFragmentCompanion companion = XrefsPaletteFragment.Companion;
                XrefViewModel viewModel = fragment.getViewModel();
                h0_2 commandResult = viewModel.commandResult;
                int capacity = MapsKt.mapCapacity(0);
                AnalyticsReporter analyticsReporter = viewModel.analytics;
                // Ordinal 0 is the camera, 1 the file manager and 2 the photo button; any other
                // ordinal records nothing and emits nothing.
                int ordinal = source.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            analyticsReporter.getClass();
                            // The photo button is recorded as a photo click but emits
                            // AttachedImage.FilePicker as the source.
                            EventTracker.track(capacity >= 16 ? capacity : minCapacity, analyticsReporter, "Xref Attach: Photo Button Click", false);
                            AttachedImage imageSource = AttachedImage.FilePicker;
                            commandResult.m(new ValueFlagEvent(new ImageSourceEvent(imageSource)));
                        }
                    } else {
                        analyticsReporter.getClass();
                        int initialCapacity = capacity >= 16 ? capacity : minCapacity;
                        // The file manager click builds its empty LinkedHashMap inline with
                        // trackEvent rather than going through EventTracker.track as the other two
                        // do, but uses the same capacity floor.
                        analyticsReporter.trackEvent("Xref Attach: File Manager Button Click", new LinkedHashMap<>(initialCapacity), false);
                        // Case 1 handles this FileManagerScreen type, as it does the
                        // ImageSourceEvent emitted by the other two buttons.
                        commandResult.m(new ValueFlagEvent(FileManagerScreen.INSTANCE));
                    }
                } else {
                    analyticsReporter.getClass();
                    EventTracker.track(capacity >= 16 ? capacity : minCapacity, analyticsReporter, "Xref Attach: Camera Button Click", false);
                    AttachedImage imageSource2 = AttachedImage.Camera;
                    commandResult.m(new ValueFlagEvent(new ImageSourceEvent(imageSource2)));
                }
                return unit;
            case 1:
                // Case 1 dispatches on the DialogAction subtype in order; a type matching none of
                // the checks is ignored.
                DialogAction screen = (DialogAction) it;
                Intrinsics.checkNotNullParameter(screen, "screen");
                if (screen instanceof ReadOnlyMessage) {
                    MarkupSourceFactory markupSourceFactory = MarkupSourceFragment.Companion;
                    // A fresh kind-0 listener is handed to the markup source list, so a pick there
                    // is recorded and wrapped just like a palette button press.
                    XrefPaletteListener xrefPaletteListener = new XrefPaletteListener(fragment, 0);
                    markupSourceFactory.getClass();
                    // Shown through the parent fragment's child manager under the tag
                    // "MarkupSourceListFragment", so the list lives beside the palette rather than
                    // inside it.
                    MarkupSourceFactory.newInstance(xrefPaletteListener, true)
                            .show(fragment.requireParentFragment().getChildFragmentManager(), "MarkupSourceListFragment");
                } else if (screen instanceof ImageSourceEvent) {
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // On tablets, hasNewTraces(false) is called on the host view model before the
                    // attach flow starts; phones skip this step.
                    if (DeviceUtils.isTablet(requireContext)) {
                        fragment.getHostViewModel().hasNewTraces(false);
                    }
                    ImageAttachViewModel imageAttachViewModel = (ImageAttachViewModel) fragment.itemViewModel.getValue();
                    AttachedImage imageSource3 = ((ImageSourceEvent) screen).imageSource;
                    Intrinsics.checkNotNullParameter(imageSource3, "imageSource");
                    AnalyticsReporter analyticsReporter2 = imageAttachViewModel.analyticsManager;
                    CloudStorageItem storageItem = imageAttachViewModel.storageItem;
                    CloudStorage cloudStorage = imageAttachViewModel.cloudStorage;
                    String str = imageAttachViewModel.rootName;
                    analyticsReporter2.getClass();
                    Intrinsics.checkNotNullParameter(cloudStorage, "cloudStorage");
                    // Ordinal 0 is labelled "Camera" and 1 "File Picker"; any other ordinal throws
                    // NoWhenBranchMatchedException before the event is reported or the source is
                    // acted on.
                    int ordinal2 = imageSource3.ordinal();
                    String str2;
                    if (ordinal2 == 0) {
                        str2 = "Camera";
                    } else {
                        if (ordinal2 != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        str2 = "File Picker";
                    }
                    // The canvas-palette action is reported with file properties built from the
                    // current storage item, cloud storage and rootName, plus three component
                    // pairs, before the source is handed on.
                    AnalyticsReporter.reportSystemEvent(analyticsReporter2, R.string.event_key_user_action_canvas_palette,
                            AnalyticsReporter.buildFileProperties(storageItem, cloudStorage, str,
                            MapsKt.mapOf(new Pair("Component", "Canvas Palette"), new Pair("Component Type", "Xrefs"),
                            new Pair("Component Name", str2))));
                    // Runs only after reporting succeeds, so an exception during reporting also
                    // stops the attach.
                    imageAttachViewModel.onImageSourceSelected(imageSource3);
                } else if (screen instanceof FileManagerScreen) {
                    Context requireContext2 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    // Uses the same tablet-only hasNewTraces(false) step as the image branch
                    // before opening the file manager.
                    if (DeviceUtils.isTablet(requireContext2)) {
                        fragment.getHostViewModel().hasNewTraces(false);
                    }
                    fragment.getViewModel().openFileManager();
                } else if (screen instanceof ClosePromptAction) {
                    new ShareLinkSaveRequiredDialog().show(fragment.getChildFragmentManager(), "ShareLinkSaveRequiredDialog");
                } else if (screen instanceof ItemsAction) {
                    FilePickerFactory filePickerFactory = FilePickerDialogFragment.Companion;
                    PreviewMode mode = PreviewMode.INTERNAL_FILE_PICKER;
                    ItemsAction itemsAction = (ItemsAction) screen;
                    CloudStorageItem rootItem = itemsAction.item;
                    List nonIndexedItems = itemsAction.items;
                    filePickerFactory.getClass();
                    // The picker opens in INTERNAL_FILE_PICKER mode, rooted at the action's item
                    // and given its list of items.
                    DialogFragment filePickerDialogFragment = FilePickerFactory.newInstance(mode, rootItem, nonIndexedItems);
                    // The result listener is registered before the picker is shown, so a result
                    // sent under "INSERT_EXTERNAL_FILE_REQUEST_KEY" is not missed; tying it to the
                    // view lifecycle owner removes it when the view is destroyed.
                    fragment.getChildFragmentManager()
                            .setFragmentResultListener("INSERT_EXTERNAL_FILE_REQUEST_KEY", fragment.getViewLifecycleOwner(),
                            new DispatchAdapter(screen, 11, fragment));
                    filePickerDialogFragment.show(fragment.getChildFragmentManager(), "FilePickerFragment");
                } else if (screen instanceof XrefOpenAction) {
                    XrefActionsFragmentCompanion xrefActionsFragmentCompanion = XrefActionsFragment.Companion;
                    // The bundle carries exactly two entries, "xref_name" from the xref file's
                    // name and "allow_resolution" from isEnabled.
                    Pair[] arguments = new Pair[2];
                    XrefOpenAction xrefOpenAction = (XrefOpenAction) screen;
                    String xrefName = xrefOpenAction.xref.file.getName();
                    Intrinsics.checkNotNullExpressionValue(xrefName, "getName(...)");
                    boolean z2 = xrefOpenAction.isEnabled;
                    DispatchLambda dispatchLambda = new DispatchLambda(fragment, 6, screen);
                    xrefActionsFragmentCompanion.getClass();
                    XrefActionsFragment xrefActionsFragment = new XrefActionsFragment();
                    arguments[0] = new Pair("xref_name", xrefName);
                    arguments[1] = new Pair("allow_resolution", Boolean.valueOf(z2));
                    xrefActionsFragment.setArguments(BundleKt.bundleOf(arguments));
                    // The listener is set on the instance directly, not through arguments, so it
                    // is not kept if the system re-creates the dialog from its bundle.
                    xrefActionsFragment.onActionListener = dispatchLambda;
                    xrefActionsFragment.show(fragment.requireParentFragment().getChildFragmentManager(), "XrefActionsFragment");
                }
                return unit;
            case 2:
                // Case 2 throws on a null payload; true shows both the attach button and the hint,
                // and false hides both with GONE.
                Boolean it2 = (Boolean) it;
                Intrinsics.checkNotNull(it2);
                boolean booleanValue = it2.booleanValue();
                if (booleanValue) {
                    visibility = 0;
                }
                XrefsPaletteFragmentCompanion companion2 = XrefsPaletteFragment.Companion;
                fragment.getBinding().emptyStateAttachXrefButton.setVisibility(visibility);
                fragment.getBinding().emptyStateHint.setVisibility(visibility);
                return unit;
            case 3:
                FileEntry pendingState = (FileEntry) it;
                XrefsPaletteFragmentCompanion companion3 = XrefsPaletteFragment.Companion;
                XrefViewModel viewModel3 = fragment.getViewModel();
                Intrinsics.checkNotNull(pendingState);
                viewModel3.pendingState = pendingState;
                // Example: a DirectEditMode entry whose primary is not active gives directEdit
                // true; a non-direct entry, or one whose primary is active, gives false.
                boolean directEdit = pendingState instanceof DirectEditMode && !pendingState.isPrimaryActive();
                viewModel3.isLoading.j(directEdit);
                // resolveState is true only when directEdit is true and the entry is not shared; a
                // shared direct-edit entry gives isLoading true but resolveState false.
                viewModel3.resolveState.j(!directEdit || viewModel3.pendingState.shared ? false : showResolve);
                return unit;
            case 4:
                // Case 4 has no null check, so a null item clears the selection in both view
                // models.
                CloudStorageItem item = (CloudStorageItem) it;
                XrefsPaletteFragmentCompanion companion4 = XrefsPaletteFragment.Companion;
                // Both view models get the same item, keeping analytics in XrefViewModel and image
                // attach in ImageAttachViewModel pointed at one file.
                fragment.getViewModel().selectedItem = item;
                ((ImageAttachViewModel) fragment.itemViewModel.getValue()).storageItem = item;
                return unit;
            case 5:
                Boolean it4 = (Boolean) it;
                XrefsPaletteFragmentCompanion companion5 = XrefsPaletteFragment.Companion;
                DrawingViewModel hostViewModel = fragment.getHostViewModel();
                Intrinsics.checkNotNull(it4);
                boolean booleanValue2 = it4.booleanValue();
                EditorState editorState = hostViewModel.getEditorState();
                // Mask 254 applies only the first argument, the new boolean; every other field
                // keeps the value of the current editor state.
                hostViewModel.setEditorState(EditorState.copy$default(editorState, booleanValue2, false, false, false, false, null, false, 254));
                return unit;
            case 6:
                Boolean it5 = (Boolean) it;
                // A null result is ignored, so neither the success nor the failure event is
                // recorded.
                if (it5 != null) {
                    boolean booleanValue3 = it5.booleanValue();
                    XrefsPaletteFragmentCompanion companion6 = XrefsPaletteFragment.Companion;
                    XrefViewModel viewModel4 = fragment.getViewModel();
                    int capacity2 = MapsKt.mapCapacity(0);
                    AnalyticsReporter analyticsReporter3 = viewModel4.analytics;
                    if (booleanValue3) {
                        analyticsReporter3.getClass();
                        EventTracker.track(capacity2 >= 16 ? capacity2 : minCapacity, analyticsReporter3, "Xref Auto Resolve Success", false);
                    } else {
                        analyticsReporter3.getClass();
                        EventTracker.track(capacity2 >= 16 ? capacity2 : minCapacity, analyticsReporter3, "Xref Auto Resolve Fail", false);
                    }
                }
                return unit;
            case 7:
                // Case 7 throws on a null payload; true shows the attach button and actions
                // container, and false sets both to GONE.
                Boolean isVisible = (Boolean) it;
                XrefsPaletteFragmentCompanion companion7 = XrefsPaletteFragment.Companion;
                View emptyStateAttachXrefButton = fragment.getBinding().emptyStateAttachXrefButton;
                Intrinsics.checkNotNullExpressionValue(emptyStateAttachXrefButton, "emptyStateAttachXrefButton");
                Intrinsics.checkNotNull(isVisible);
                emptyStateAttachXrefButton.setVisibility(isVisible.booleanValue() ? 0 : 8);
                View actionsContainer = fragment.getBinding().actionsContainer;
                Intrinsics.checkNotNullExpressionValue(actionsContainer, "actionsContainer");
                // Falls back to the shared visibility local, which is still 8 here because only
                // case 2 changes it.
                actionsContainer.setVisibility(isVisible.booleanValue() ? 0 : visibility);
                return unit;
            default:
                // Any Number payload is accepted and truncated to int; a non-Number throws
                // ClassCastException.
                int intValue = ((Number) it).intValue();
                View requireView = fragment.requireView();
                Intrinsics.checkNotNullExpressionValue(requireView, "requireView(...)");
                CommonUtils.showSnackbarSimple(requireView, intValue, null, null, 30);
                return unit;
        }
    }
}
