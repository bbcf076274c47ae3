/*
 * Handles single-value callbacks for the editor fragment. The index fixed at construction picks
 * one branch of invoke, and that branch applies the incoming value to the fragment's view models
 * or views, then returns Unit. The branches cover image picking and camera capture, trace sync and
 * versions, dialog routing, plot state and drawing options, file opening and save progress,
 * status-bar views, snackbars, and head-up display windows. Values arrive untyped and each branch
 * casts to the type it expects, so a mismatched index and value fails with a ClassCastException.
 */
package app.drawing;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.l_2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;
import com.evrinex.autocadws.ui.filemanager.plot.DrawingOptionsFlyoutView;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.core.Unit;
import ao.j;

import app.analytics.ImageUtils;
import app.analytics.ImageUtilsHolder;
import app.analytics.PermissionSets;

import app.canvas.tasks.TraceContributorsFragment2;
import app.canvas.tasks.CanvasValue;

import app.cad.command.AttachedImage;
import app.cad.command.HeadupDisplayWindow;
import app.cad.command.Trace2;

import app.cloud2.ClosePromptAction;
import app.cloud2.ContentEvent;
import app.cloud2.DialogAction;
import app.cloud2.ExternalFileInfo;
import app.cloud2.EmptyEventD;
import app.cloud2.ImageSourceEvent;
import app.cloud2.ImageSourceState;
import app.cloud2.LabelColors;
import app.cloud2.LoadState;
import app.cloud2.ResetEvent;
import app.cloud2.ToggleEvent;
import app.cloud2.TypeAction;
import app.cloud2.VersionEvent;
import app.cloud2.ViewConfig;
import app.cloud2.XrefsStillResolvingEvent;

import app.clicks.ClickDispatcher;
import navigation.NavigationHelper;
import app.clicks.HeadupDisplayView;

import app.commandline.CommandLineViewModel;
import app.commandline.ImageAttachViewModel;

import app.dialogs.ImageNameConflictDialog;
import app.dialogs.MTextEditDialogFragment;
import app.dialogs.ShareLinkSaveRequiredDialog;
import app.dialogs.UnsupportedImageTypeDialogFragment;
import app.dialogs.XrefStillResolvingDialogFragment;

import app.events.DrawingEvent;

import app.loading.LoaderText;

import app.utils.CommonUtils;

import bp.f0_2;

import androidx.activity.result.ActivityResultLauncher;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import qe.o_2;
import app.device.DeviceUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import stitch.PlotContainerFragment;
import app.plot.PlotState;

public final class TraceScreenHandler extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke; any value above 28 falls into the last branch, which keeps the
     * head-up display windows in sync.
     */
    public final int index;
    public final EditorFragment this$0;

    public TraceScreenHandler(EditorFragment editorFragment, int index) {
        super(1);
        this.index = index;
        this.this$0 = editorFragment;
    }

    @Override // po.Function1
    public final Object invoke(Object obj) {
        // Shared defaults that some branches override: visibility starts as View.GONE,
        // plotInProgress as true, and saveState as -1, meaning no save phase.
        int visibility = 8;
        boolean plotInProgress = true;
        int saveState = -1;
        EditorFragment editorFragment = this.this$0;
        Unit unit = Unit.a;
        switch (this.index) {
            case 0: {
                Uri uri = (Uri) obj;
                EditorFragment.Companion companion = EditorFragment.Companion;
                // The picker is marked as returned before the uri is passed on; checkNotNull
                // throws if the picker delivered no uri.
                editorFragment.getPaletteViewModel().filePickerState.returned = true;
                ImageAttachViewModel imageAttachViewModel = editorFragment.getMainViewModel();
                AttachedImage attachedImage = AttachedImage.FilePicker;
                Intrinsics.checkNotNull(uri);
                imageAttachViewModel.onImagePicked(attachedImage, uri);
                return unit;
            }
            case 1: {
                Boolean bool = (Boolean) obj;
                EditorFragment.Companion companion = EditorFragment.Companion;
                // The Boolean is stored as it is, so a null value reaches isEnabled unchanged.
                editorFragment.getTraceViewModel().isEnabled = bool;
                return unit;
            }
            case 2: {
                DrawingEvent drawingEvent = (DrawingEvent) obj;
                Intrinsics.checkNotNullParameter(drawingEvent, "it");
                EditorFragment.Companion companion = EditorFragment.Companion;
                editorFragment.getTraceViewModel().handleDrawingEvent(drawingEvent);
                return unit;
            }
            case 3: {
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(uri, "it");
                EditorFragment.Companion companion = EditorFragment.Companion;
                TraceViewModel traceViewModel = editorFragment.getTraceViewModel();
                // Work on the uri is handed to f0_2.w with the trace view model's own scope and
                // its IO dispatcher rather than done inline here.
                f0_2.w(ViewModelKt.getViewModelScope(traceViewModel), traceViewModel.getCoroutineDispatcher().io, 0, new l_2(uri, traceViewModel, null, 29), 2);
                return unit;
            }
            case 4: {
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNull(bool);
                // A sync runs only when three things hold: the value is true, there is an active
                // trace, and needsSync returns true. False does nothing and null throws from
                // checkNotNull.
                if (bool.booleanValue()) {
                    EditorFragment.Companion companion = EditorFragment.Companion;
                    TraceViewModel traceViewModel = editorFragment.getTraceViewModel();
                    if (traceViewModel.getActiveTrace().getValue() != null && traceViewModel.needsSync()) {
                        editorFragment.getTraceViewModel().sync();
                    }
                }
                return unit;
            }
            case 5: {
                int intValue = ((Number) obj).intValue();
                View requireView = editorFragment.requireView();
                Intrinsics.checkNotNullExpressionValue(requireView, "requireView(...)");
                // This snackbar is anchored to the fragment's root view, while branches 13 and 22
                // anchor theirs to the canvas container.
                CommonUtils.showSnackbarSimple(requireView, intValue, null, null, 30);
                return unit;
            }
            case 6: {
                DialogAction dialogAction = (DialogAction) obj;
                Intrinsics.checkNotNullParameter(dialogAction, "screen");
                if (dialogAction instanceof ImageSourceEvent) {
                    AttachedImage imageSource = ((ImageSourceEvent) dialogAction).imageSource;
                    EditorFragment.Companion companion = EditorFragment.Companion;
                    EditorState editorState = (EditorState) editorFragment.getEditorViewModel().editorStateLive.e();
                    // Find mode is left before an image source is handled; a missing editor state
                    // skips this step.
                    if (editorState != null && editorState.find) {
                        editorFragment.resetToolbarState(true);
                    }
                    String[] permissions = PermissionSets.permissions;
                    // Ordinal 0 takes the camera path below, ordinal 1 goes to o_2.J with the
                    // permission set, and any other ordinal does nothing.
                    int ordinal = imageSource.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            o_2.J(editorFragment, 3, permissions, false);
                        }
                    } else {
                        Context requireContext = editorFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        // The FileProvider authority is the package name plus ".fileprovider"; it
                        // must match a provider declared for the app, or getUriForFile fails.
                        String authority = requireContext.getPackageName() + ".fileprovider";
                        ImageUtils imageUtils = ImageUtilsHolder.Companion;
                        Context photoContext = editorFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(photoContext, "requireContext(...)");
                        imageUtils.getClass();
                        // The photo path comes from ImageUtils, and a File over that path becomes
                        // a content uri that the main view model keeps.
                        String photoPath = ImageUtils.createPhotoPath(photoContext);
                        editorFragment.getMainViewModel().setImageUri(FileProvider.getUriForFile(requireContext, authority, new File(photoPath)));
                        // The uri is read back from the view model rather than taken from the
                        // local call; if it comes back null, the camera is not launched.
                        Uri imageUri = editorFragment.getMainViewModel().getImageUri();
                        if (imageUri != null) {
                            ActivityResultLauncher resultLauncher = editorFragment.cameraResultLauncher;
                            if (resultLauncher != null) {
                                resultLauncher.launch(imageUri);
                            } else {
                                // Reaching here before cameraResultLauncher is assigned throws
                                // rather than skipping the launch.
                                Intrinsics.throwUninitializedPropertyAccessException("cameraResultLauncher");
                                throw null;
                            }
                        }
                    }
                } else if (dialogAction instanceof XrefsStillResolvingEvent) {
                    XrefStillResolvingDialogFragment.Companion.getClass();
                    // Each dialog is shown in the child fragment manager under its own fixed tag.
                    new XrefStillResolvingDialogFragment().show(editorFragment.getChildFragmentManager(), "XrefsStillResolvingDialog");
                } else if (dialogAction instanceof EmptyEventD) {
                    ImageNameConflictDialog.Companion.getClass();
                    new ImageNameConflictDialog().show(editorFragment.getChildFragmentManager(), "AttachImageNameConflictDialog");
                } else if (dialogAction instanceof ImageSourceState) {
                    UnsupportedImageTypeDialogFragment.Companion.getClass();
                    AttachedImage imageSource = ((ImageSourceState) dialogAction).imageSource;
                    Intrinsics.checkNotNullParameter(imageSource, "imageSource");
                    UnsupportedImageTypeDialogFragment unsupportedImageTypeDialogFragment = new UnsupportedImageTypeDialogFragment();
                    Bundle bundle = new Bundle();
                    // The source travels as its enum ordinal under IMAGE_SOURCE, so reading it
                    // back depends on the same enum order.
                    bundle.putInt("IMAGE_SOURCE", imageSource.ordinal());
                    unsupportedImageTypeDialogFragment.setArguments(bundle);
                    unsupportedImageTypeDialogFragment.show(editorFragment.getChildFragmentManager(), "UnsupportedImageTypeDialog");
                }
                return unit;
            }
            case 7: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                DrawingViewModel editorViewModel = editorFragment.getEditorViewModel();
                // isOpenLive is cleared before the updated editor state is published.
                editorViewModel.isOpenLive.setValue(null);
                // The incoming flag is passed as the first copy argument, on top of the current
                // editor state.
                editorViewModel.setEditorState(EditorState.copy(editorViewModel.getEditorState(), booleanValue, false, false, false, false, null, false, 254));
                return unit;
            }
            case 8: {
                j pair = (j) obj;
                DrawingViewModel editorViewModel = editorFragment.getEditorViewModel();
                Intrinsics.checkNotNull(pair);
                // The pair's d field becomes the key and its e field the value; checkNotNull
                // throws if no pair was delivered.
                editorViewModel.properties.put(pair.d, pair.e);
                return unit;
            }
            case 9: {
                j pair = (j) obj;
                Context requireContext = editorFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // Phones skip this branch. On tablets, each view is null-checked because the
                // binding may not have it.
                if (DeviceUtils.isTablet(requireContext)) {
                    View view = editorFragment.getBinding().drawingOptionsDivider;
                    if (view != null) {
                        // The divider shows when d is true and stays GONE otherwise; for example,
                        // false gives visibility 8.
                        if (((Boolean) pair.d).booleanValue()) {
                            visibility = 0;
                        }
                        view.setVisibility(visibility);
                    }
                    DrawingOptionsFlyoutView drawingOptionsFlyoutView = editorFragment.getBinding().drawingOptionsFlyout;
                    if (drawingOptionsFlyoutView != null) {
                        // The plot button receives e together with the current plot lock from the
                        // editor view model.
                        drawingOptionsFlyoutView.updatePlotButton((Boolean) pair.e, editorFragment.getEditorViewModel().getPlotLocked());
                    }
                }
                return unit;
            }
            case 10: {
                PlotState plotStatus = (PlotState) obj;
                // A terminated plot releases the browser of the shared PlotContainerFragment
                // instance, creating and storing that instance first if there is none. It then
                // resets the state to PLOT_IDLE.
                if (plotStatus == PlotState.PLOT_TERMINATED) {
                    PlotContainerFragment.Companion.getClass();
                    PlotContainerFragment plotContainerFragment = PlotContainerFragment.instance;
                    if (plotContainerFragment == null) {
                        plotContainerFragment = new PlotContainerFragment();
                        PlotContainerFragment.instance = plotContainerFragment;
                    }
                    plotContainerFragment.releaseBrowser(true);
                    editorFragment.getEditorViewModel().plotStateLive.setValue(PlotState.PLOT_IDLE);
                }
                Context requireContext = editorFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                if (DeviceUtils.isTablet(requireContext)) {
                    // plotStatus is still the value that was received, so after a termination the
                    // flyout is told false; only PLOT_IN_PROGRESS keeps the flag true.
                    if (plotStatus != PlotState.PLOT_IN_PROGRESS) {
                        plotInProgress = false;
                    }
                    DrawingOptionsFlyoutView drawingOptionsFlyoutView = editorFragment.getBinding().drawingOptionsFlyout;
                    if (drawingOptionsFlyoutView != null) {
                        drawingOptionsFlyoutView.setPlotInProgress(plotInProgress);
                    }
                }
                return unit;
            }
            case 11: {
                DialogAction dialogAction = (DialogAction) obj;
                Intrinsics.checkNotNullParameter(dialogAction, "screen");
                // Routes the dialog action by its type; any type not matched below is ignored.
                if (dialogAction instanceof TypeAction) {
                    editorFragment.scrollToPalette(((TypeAction) dialogAction).type);
                } else if (dialogAction instanceof ContentEvent) {
                    MTextEditDialogFragment.Companion.getClass();
                    ContentEvent contentEvent = (ContentEvent) dialogAction;
                    String text = contentEvent.content;
                    double height = contentEvent.amount;
                    boolean hasStyle = contentEvent.enabled;
                    Intrinsics.checkNotNullParameter(text, "text");
                    MTextEditDialogFragment mTextEditDialogFragment = new MTextEditDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("TEXT_KEY", text);
                    // Text, height and style flag travel to the dialog in its argument bundle
                    // under fixed keys.
                    bundle.putDouble("HEIGHT_KEY", height);
                    bundle.putBoolean("HAS_STYLE_KEY", hasStyle);
                    mTextEditDialogFragment.setArguments(bundle);
                    mTextEditDialogFragment.show(editorFragment.getChildFragmentManager(), "MTextDialog");
                } else if (dialogAction instanceof VersionEvent) {
                    EditorFragment.Companion companion = EditorFragment.Companion;
                    TraceViewModel traceViewModel = editorFragment.getTraceViewModel();
                    CanvasValue traceVersion = ((VersionEvent) dialogAction).value;
                    TraceViewModel.Companion.getClass();
                    traceViewModel.selectVersion(traceVersion, false);
                } else if (dialogAction instanceof ClosePromptAction) {
                    new ShareLinkSaveRequiredDialog().show(editorFragment.getChildFragmentManager(), "ShareLinkSaveRequiredDialog");
                } else if (dialogAction instanceof ToggleEvent) {
                    DrawingViewModel editorViewModel = editorFragment.getEditorViewModel();
                    boolean enabled = ((ToggleEvent) dialogAction).enabled;
                    // The toggle's enabled flag becomes PlotExportAction's success flag with index
                    // 1. That launch runs the plot request gates, passed the editor view model's
                    // IO dispatcher.
                    f0_2.w(ViewModelKt.getViewModelScope(editorViewModel), editorViewModel.coroutineDispatcher.io, 0, new PlotExportAction(enabled, editorViewModel, null, 1), 2);
                } else if (dialogAction instanceof ResetEvent) {
                    DrawingViewModel editorViewModel = editorFragment.getEditorViewModel();
                    // A reset publishes a copy of the current editor state with true as the last
                    // flag argument.
                    editorViewModel.setEditorState(EditorState.copy(editorViewModel.getEditorState(), false, false, false, false, false, null, true, 127));
                }
                return unit;
            }
            case 12: {
                CloudStorageItem cloudStorageItem = (CloudStorageItem) obj;
                EditorFragment.Companion companion = EditorFragment.Companion;
                CommandLineViewModel drawingViewModel = editorFragment.getDrawingViewModel();
                // currentItem is assigned even when it is null. The name falls back first to the
                // document info's name and then to an empty string; for example, with no item and
                // no document info, fileName is "".
                drawingViewModel.currentItem = cloudStorageItem;
                String name = cloudStorageItem != null ? cloudStorageItem.getName() : null;
                if (name == null) {
                    ExternalFileInfo externalFileInfo = drawingViewModel.documentInfo;
                    name = externalFileInfo != null ? externalFileInfo.data.getName() : null;
                    if (name == null) {
                        name = "";
                    }
                }
                drawingViewModel.fileName = name;
                // The opened message reads fileName, so fileName must be assigned before this
                // line.
                drawingViewModel.messageLive.m(drawingViewModel.appContext.getResources().getString(R.string.commandline_file_opened, drawingViewModel.fileName));
                // The same item then goes to the image, palette and trace view models, and after
                // that the toolbar is rebound to all four view models.
                editorFragment.getMainViewModel().storageItem = cloudStorageItem;
                editorFragment.getPaletteViewModel().setSelectedItem(cloudStorageItem);
                editorFragment.getTraceViewModel().setCloudItem(cloudStorageItem);
                editorFragment.getBinding().toolbar.setViewModel(editorFragment.getDrawingViewModel());
                editorFragment.getBinding().toolbar.setTraceViewModel(editorFragment.getTraceViewModel());
                editorFragment.getBinding().toolbar.setAttachImageViewModel(editorFragment.getMainViewModel());
                editorFragment.getBinding().toolbar.setXrefsViewModel(editorFragment.getPaletteViewModel());
                return unit;
            }
            case 13: {
                int intValue = ((Number) obj).intValue();
                EditorFragment.Companion companion = EditorFragment.Companion;
                FrameLayout frameLayout = editorFragment.getBinding().canvasContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "canvasContainer");
                CommonUtils.showSnackbarSimple(frameLayout, intValue, null, null, 30);
                return unit;
            }
            case 14: {
                LoadState loadState = (LoadState) obj;
                // The null check is needed because a switch on a null enum throws
                // NullPointerException. Null, or a state not listed, leaves saveState at -1, so
                // nothing is shown.
                if (loadState != null) {
                    switch (loadState) {
                        case STARTED:
                            saveState = 1;
                            break;
                        case SUCCESS:
                            saveState = 2;
                            break;
                        case FAIL:
                            saveState = 3;
                            break;
                    }
                }
                // STARTED posts the saving message; SUCCESS and FAIL report through showSaveResult
                // with true or false.
                if (saveState == 1) {
                    EditorFragment.Companion companion = EditorFragment.Companion;
                    CommandLineViewModel drawingViewModel = editorFragment.getDrawingViewModel();
                    drawingViewModel.messageLive.m(drawingViewModel.appContext.getResources().getString(R.string.saving_file));
                } else if (saveState == 2) {
                    EditorFragment.Companion companion = EditorFragment.Companion;
                    editorFragment.getDrawingViewModel().showSaveResult(true);
                } else if (saveState == 3) {
                    EditorFragment.Companion companion = EditorFragment.Companion;
                    editorFragment.getDrawingViewModel().showSaveResult(false);
                }
                return unit;
            }
            case 15: {
                List list = (List) obj;
                // A null list leaves the avatars as they were.
                if (list != null) {
                    EditorFragment.Companion companion = EditorFragment.Companion;
                    editorFragment.getTraceBinding().avatar.setup(list);
                }
                return unit;
            }
            case 16: {
                Boolean bool = (Boolean) obj;
                EditorFragment.Companion companion = EditorFragment.Companion;
                View space = editorFragment.getTraceBinding().space;
                Intrinsics.checkNotNullExpressionValue(space, "space");
                // space and traceSettings always show opposite to each other: true shows
                // traceSettings and hides space, false does the reverse. A null Boolean throws on
                // unboxing.
                space.setVisibility(bool.booleanValue() ^ true ? 0 : 8);
                View traceSettings = editorFragment.getTraceBinding().traceSettings;
                Intrinsics.checkNotNullExpressionValue(traceSettings, "traceSettings");
                if (bool.booleanValue()) {
                    visibility = 0;
                }
                traceSettings.setVisibility(visibility);
                return unit;
            }
            case 17: {
                ViewConfig viewConfig = (ViewConfig) obj;
                Intrinsics.checkNotNullParameter(viewConfig, "it");
                EditorFragment.Companion companion = EditorFragment.Companion;
                FrameLayout frameLayout = editorFragment.getBinding().canvasContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "canvasContainer");
                // Unlike the simple snackbars, this one is built by showSnackbarWithTimeout from
                // the whole view config.
                CommonUtils.showSnackbarWithTimeout(frameLayout, viewConfig, null, 6);
                return unit;
            }
            case 18: {
                // The trace is only checked for null; the contributors list opens whichever trace
                // was sent.
                Intrinsics.checkNotNullParameter((Trace2) obj, "it");
                TraceContributorsFragment2.Companion.getClass();
                new TraceContributorsFragment2().show(editorFragment.getChildFragmentManager(), "ContributorsListFragment");
                return unit;
            }
            case 19: {
                DrawingEvent drawingEvent = (DrawingEvent) obj;
                Intrinsics.checkNotNullParameter(drawingEvent, "it");
                DrawingViewModel editorViewModel = editorFragment.getEditorViewModel();
                // Every drawing event other than CLOSE_DRAWING is ignored here.
                if (drawingEvent == DrawingEvent.CLOSE_DRAWING) {
                    editorViewModel.closeDrawing();
                }
                return unit;
            }
            case 20: {
                String title = (String) obj;
                EditorFragment.Companion companion = EditorFragment.Companion;
                TextView textView = editorFragment.getTopbarBinding().fileName;
                // The topbar may lack a file name view; in that case the title is dropped.
                if (textView != null) {
                    textView.setText(title);
                }
                return unit;
            }
            case 21: {
                LoaderText loaderText = (LoaderText) obj;
                EditorFragment.Companion companion = EditorFragment.Companion;
                editorFragment.getBinding().loader.setText(loaderText);
                return unit;
            }
            case 22: {
                int intValue = ((Number) obj).intValue();
                EditorFragment.Companion companion = EditorFragment.Companion;
                FrameLayout frameLayout = editorFragment.getBinding().canvasContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "canvasContainer");
                CommonUtils.showSnackbarSimple(frameLayout, intValue, null, null, 30);
                return unit;
            }
            case 23: {
                String label = (String) obj;
                EditorFragment.Companion companion = EditorFragment.Companion;
                editorFragment.getBinding().statusLabel.setText(label);
                return unit;
            }
            case 24: {
                Integer num = (Integer) obj;
                EditorFragment.Companion companion = EditorFragment.Companion;
                ImageView imageView = editorFragment.getBinding().statusIcon;
                Intrinsics.checkNotNull(num);
                // The value is a drawable resource id; checkNotNull throws on null before it is
                // used.
                imageView.setImageResource(num.intValue());
                return unit;
            }
            case 25: {
                Integer num = (Integer) obj;
                EditorFragment.Companion companion = EditorFragment.Companion;
                ImageView imageView = editorFragment.getBinding().secondaryIcon;
                Intrinsics.checkNotNull(num);
                imageView.setImageResource(num.intValue());
                return unit;
            }
            case 26: {
                Integer num = (Integer) obj;
                EditorFragment.Companion companion = EditorFragment.Companion;
                View view = editorFragment.getBinding().statusBadge;
                Intrinsics.checkNotNull(num);
                // The value is a background drawable resource id, applied to statusBadge.
                view.setBackgroundResource(num.intValue());
                return unit;
            }
            case 27: {
                Integer num = (Integer) obj;
                EditorFragment.Companion companion = EditorFragment.Companion;
                View view = editorFragment.getBinding().statusStrip;
                Context requireContext = editorFragment.requireContext();
                Intrinsics.checkNotNull(num);
                // The value is a color resource id resolved through the fragment's context,
                // whereas branch 28 applies color ints directly.
                view.setBackgroundColor(ContextCompat.getColor(requireContext, num.intValue()));
                return unit;
            }
            case 28: {
                LabelColors labelColors = (LabelColors) obj;
                EditorFragment.Companion companion = EditorFragment.Companion;
                // The label colors are applied as color ints without lookup, background first and
                // then text.
                editorFragment.getBinding().statusLabel.setBackgroundColor(labelColors.backgroundColor);
                editorFragment.getBinding().statusLabel.setTextColor(labelColors.textColor);
                return unit;
            }
            case 29:
            default: {
                List list = (List) obj;
                NavigationHelper headupDisplayHost = editorFragment.navigationHelper;
                // Without a navigation helper this branch does nothing. The helper's windows map,
                // keyed by window id, must stay in step with its container: each view in the map
                // is a child of that container.
                if (headupDisplayHost != null) {
                    FrameLayout container = (FrameLayout) headupDisplayHost.container;
                    Intrinsics.checkNotNull(list);
                    LinkedHashMap windowViews = (LinkedHashMap) headupDisplayHost.windows;
                    // An empty list removes every window view. A non-empty list only adds or
                    // updates the windows it names, so an id left out of such a list keeps its
                    // view.
                    if (((Collection) list).isEmpty()) {
                        container.removeAllViews();
                        windowViews.clear();
                    } else {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            HeadupDisplayWindow headupDisplayWindow = (HeadupDisplayWindow) it.next();
                            int windowId = headupDisplayWindow.windowId;
                            // The int id is boxed to Integer here and in put, which matches the
                            // Integer.valueOf key that remove uses.
                            HeadupDisplayView headupDisplayView = (HeadupDisplayView) windowViews.get(windowId);
                            if (headupDisplayView == null) {
                                Object delegates = HeadupDisplayView.propertyDelegates;
                                Context context = container.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                headupDisplayView = new HeadupDisplayView(context);
                                headupDisplayView.setOnClickListener(new ClickDispatcher(headupDisplayHost, 0, headupDisplayWindow));
                                // A new view is appended at index -1 with wrap-content size (-2
                                // both ways) and sends clicks with its window through
                                // ClickDispatcher.
                                container.addView(headupDisplayView, -1, new FrameLayout.LayoutParams(-2, -2));
                                windowViews.put(windowId, headupDisplayView);
                            }
                            // A hidden window leaves both the container and the map. A window seen
                            // hidden for the first time is created and added above, then removed
                            // at once.
                            if (headupDisplayWindow.isHidden) {
                                container.removeView(headupDisplayView);
                                windowViews.remove(Integer.valueOf(windowId));
                            } else {
                                headupDisplayView.setWindow(headupDisplayWindow);
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }
}
