/*
 * Turns values from the editor's observed streams into actions on one EditorFragment, and the
 * index given to the constructor picks which of twenty behaviours invoke runs. Most indexes push
 * the value straight into views, dialogs or DrawingViewModel state. Index 16 hands the value to
 * handleScreen, which maps each DialogAction subtype to a dialog, a fragment transaction, an
 * activity start or a view-model call. Index 11 does the one-time wiring: palette pager, top-bar
 * menu, toolbar, the fragment's LiveData observers and a CanvasHintOverlay. That overlay is stored
 * on the fragment and read by indexes 1, 12 and 13, which do nothing until index 11 has run; other
 * branches throw if the fragment's canvasFragment or canvasStateManager is not yet set.
 */
package app.drawing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Size;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import com.evrinex.autocad.cadcanvas.view.CanvasFragment;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.engine.generated.TouchHeadupDisplay;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.data.prefs.FeatureFlagStore;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;
import com.evrinex.autocadws.ui.canvas.palettes.PalettesRail;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;
import com.evrinex.autocadws.ui.canvas.tools.ToolbarView;
import com.evrinex.autocadws.ui.filemanager.plot.DalreLixDialogData;
import com.evrinex.autocadws.ui.view.AvatarBundleView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.commandline.ImageAttachViewModel;
import app.canvas.CanvasListener;
import view.binding.CadViewBinding;
import app.cad.canvas.CanvasRenderThread;
import app.cad.canvas.CanvasViewModel;
import app.cad.command.HeadupDisplayWindow;
import app.cad.command.WindowType2;
import app.analytics.AnalyticsReporter;
import app.analytics.FragmentCallbackAdapter;
import app.analytics.ValueFlagEvent;
import app.analytics.LiveDataObserver;
import app.common.ExternalPage;
import app.dalrelix.DalreLixFragment;
import app.dalrelix.DrawingOptionsBottomSheetDialogFragment;
import app.databinding.HintLabelBinding;
import app.databinding.TopbarBinding;
import app.databinding.TraceVisorBinding;
import app.device.DeviceUtils;
import app.dialogs.DynamicInputInvalidDialog;
import app.dialogs.FileConflictDialogFragment;
import app.dialogs.LicenseErrorDialog;
import app.dialogs.LicenseErrorDialogFactory;
import app.dialogs.LicenseErrorType;
import app.dialogs.SaveTriggerDialogFragment;
import app.dialogs.SaveChangesDialog;
import app.dialogs.SaveChangesDialogCompanion;
import app.dialogs.SaveFailedDialog;
import app.dialogs.SaveOfflineDialogFragment;
import app.cloud2.FileEntry;
import app.cloud2.CloseAction;
import app.cloud2.DialogAction;
import app.cloud2.CoroutinesDispatcherProvider;
import app.editor.DisplaySettingsScreen;
import app.editor.DrawingOptionsAction;
import app.editor.DynamicInputScreen;
import app.editor.DynamicInputUnavailableScreen;
import app.editor.ExternalAppScreen;
import app.editor.ExternalPageScreen;
import app.cloud2.IxvaRexAction;
import app.editor.IxvaRexPagesScreen;
import app.editor.FindSettingsScreen;
import app.cloud2.InfoBarFields;
import app.cloud2.IntentAction;
import app.cloud2.LabelColors;
import app.cloud2.TargetAction;
import app.editor.NavigationScreen;
import app.cloud2.ArgsEvent;
import app.cloud2.ValueEvent;
import app.editor.OpenTraceScreen;
import app.cloud2.UrlAction2;
import app.editor.PlotToPdfScreen;
import app.editor.PricingScreen;
import app.editor.ReturnToRootScreen;
import app.cloud2.ModelState;
import app.cloud2.SaveDrawingAction;
import app.editor.SaveFailedAction;
import app.cloud2.TriggerEvent;
import app.cloud2.SaveTrigger;
import app.cloud2.ViewConfig;
import app.editor.TopBarItem;
import app.editor.TopBarItemState;
import app.editor.TraceOpenFailedScreen;
import app.cloud2.VersionConflict;
import app.editor.WirelessSettingsScreen;
import app.canvas.EngineLogAction;
import app.canvas.ProgressCallback;
import ixvarex.IxvaRexDialog;
import app.filebrowser.ErrorSource;
import app.filebrowser.MenuItemVisibility;
import app.filebrowser.ErrorType;
import app.filebrowser.AlertDialogFactory;
import app.filebrowser.ErrorDialogFragment;
import app.settings.flags.FeatureFlag;
import app.settings.flags.FeatureFlagManager;
import app.infobar.InfoBarMessageManager;
import app.infobar.MessageType;
import app.input.CanvasHintOverlay;
import app.clicks.DynamicInputDialog;
import app.clicks.DynamicInputDialogCompanion;
import app.clicks.MultiAnimatorListener;
import app.clicks.OscillatingInterpolator;
import app.clicks.FunctionWrapper;
import androidx.viewpager2.widget.MarginPageTransformer;
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType;
import adapters.SettingsPagerAdapter;
import app.preferences2.PreferenceStorage;
import app.pricing.BannerType;
import app.pricing.PricingPageFactory;
import app.pricing.PricingPageFragment;
import app.canvas.ServiceRegistry;
import app.signin.LoginFragment;
import app.signin.SignInViewModel;
import app.utils.CommonUtils;
import stitch.FindStitchCompanion;
import stitch.FindStitchFragment;
import stitch.PlotContainerFragment;
import app.tabs.TabTitleStrategy;
import app.actions.TraceActionContinuation;
import app.trace.TraceOpenSource;
import app.utils.IntentUtils;

/**
 * A single-argument function object. One instance is built per role, and its index stays fixed for
 * the instance's life, so the same class serves as many different observers.
 */
public final class ScreenEventHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 18 have their own case, and any other value,
     * negative ones included, falls to the default case that builds the trace visor binding.
     */
    public final int index;
    /**
     * Every branch reads or changes this fragment. The handler holds it as a strong reference for
     * as long as the handler itself is reachable.
     */
    public final EditorFragment fragment;

    public ScreenEventHandler(EditorFragment fragment, int index) {
        // The arity of 1 matches invoke's single argument.
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Maps one DialogAction to its effect on screen. Most subtypes create a dialog fragment, fill
     * its arguments Bundle and show it on the editor's child fragment manager under a fixed tag. A
     * few run fragment transactions, start activities or call view models instead. A subtype that
     * matches no branch falls through with no effect, and the result is Unit whenever no exception
     * escapes.
     */
    private Object handleScreen(Object screenObject) {
        // Anything other than a DialogAction fails here with a ClassCastException. A null value
        // passes the cast but is rejected by the parameter check on the next line.
        DialogAction action = (DialogAction) screenObject;
        Intrinsics.checkNotNullParameter(action, "screen");
        // ArgsEvent carries the arguments for opening another drawing. The current editor is
        // replaced in the parent's container when there is a parent; otherwise the editor is left
        // through a back press.
        boolean isOpenDrawing = action instanceof ArgsEvent;
        EditorFragment editorFragment = this.fragment;
        if (isOpenDrawing) {
            // canvasFragment is a late-initialised property. If this branch runs before the canvas
            // has been created, the uninitialised-property exception is thrown and the throw null
            // after it is never reached.
            CanvasFragment canvas = editorFragment.canvasFragment;
            if (canvas == null) {
                Intrinsics.throwUninitializedPropertyAccessException("canvas");
                throw null;
            }
            // The render thread is read through the canvas fragment's view binding, which is why
            // the canvas must exist at this point.
            CanvasRenderThread renderer = ((CadViewBinding) canvas.binding.getValue(canvas, CanvasFragment.bindingProperties[0])).cadView.renderThread;
            if (renderer != null) {
                // The render thread's running flag is cleared before any navigation starts. The
                // CloseAction branch does the same at the same point.
                renderer.running = false;
            }
            // The tag must match the one used in the IxvaRexPagesScreen branch; renaming
            // either one breaks this lookup.
            androidx.fragment.app.DialogFragment ixvaRexDialog = (androidx.fragment.app.DialogFragment) editorFragment.getChildFragmentManager()
                    .findFragmentByTag("IxvaRexDialog");
            // Tolerates the case where no page dialog is open, so an open request with nothing to
            // dismiss still goes ahead.
            if (ixvaRexDialog != null) {
                ixvaRexDialog.dismiss();
            }
            // The presence of a parent decides the route. With a parent, the new editor goes into
            // that parent's container; without one, the back-press path below is used.
            Fragment parentFragment = editorFragment.getParentFragment();
            if (parentFragment != null) {
                try {
                    // executePendingTransactions runs any queued transactions on the parent's
                    // manager first, so the new transaction starts from a settled state. The
                    // fragment library throws IllegalStateException from this call if the manager
                    // is already executing transactions, and the catch below handles that case.
                    parentFragment.getChildFragmentManager().executePendingTransactions();
                    FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    // The transaction is built on the parent's child manager, not on the editor's
                    // own, because the new editor must become the editor's sibling.
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
                    EditorFragment.Companion companion = EditorFragment.Companion;
                    Bundle extras = ((ArgsEvent) action).args;
                    companion.getClass();
                    // A fresh EditorFragment is created from the event's arguments Bundle, so the
                    // next drawing's parameters travel only through that Bundle.
                    EditorFragment newFragment = FileFragmentFactory.newFragment(extras);
                    transaction.k();
                    // The new editor goes into R.id.fileManagerContent under the tag
                    // "CanvasActivity". The same string is passed to the following call, so
                    // anything that looks up either value depends on both staying the same.
                    transaction.g(R.id.fileManagerContent, newFragment, "CanvasActivity", 1);
                    transaction.c("CanvasActivity");
                    transaction.e(false);
                } catch (IllegalStateException exception) {
                    // On IllegalStateException no retry is made and the other drawing is not
                    // opened. Only a diagnostic is logged: the parent's class name, lifecycle
                    // state and visibility, for example "SomeParent RESUMED isVisible?: false".
                    String simpleName = parentFragment.getClass().getSimpleName();
                    boolean visible = parentFragment.isVisible();
                    androidx.lifecycle.Lifecycle.State state = parentFragment.getLifecycle().getCurrentState();
                    av.c_2.a.logError(exception, simpleName + " " + state + " isVisible?: " + visible);
                }
            } else {
                // Without a parent fragment, the editor's own back-press callback is disabled
                // first. An enabled callback on the activity's back dispatcher would otherwise
                // consume the back press issued below instead of letting it leave the editor.
                androidx.activity.OnBackPressedCallback backPressedCallback = editorFragment.backPressedCallback;
                if (backPressedCallback != null) {
                    backPressedCallback.setEnabled(false);
                }
                // getActivity returns null once the fragment is detached. In that case the branch
                // ends after stopping the renderer and disabling the callback, and nothing
                // navigates.
                androidx.fragment.app.FragmentActivity activity = editorFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        } else if (action instanceof ValueEvent) {
            // An open-file error becomes an alert dialog built from the event's ErrorType with
            // ErrorSource.EDITOR as its source, shown under the tag "OpenFileErrorDialog".
            AlertDialogFactory companion = ErrorDialogFragment.Companion;
            ErrorType error = ((ValueEvent) action).value;
            ErrorSource errorSource = ErrorSource.EDITOR;
            companion.getClass();
            AlertDialogFactory.createAlertDialog(error, errorSource).show(editorFragment.getChildFragmentManager(), "OpenFileErrorDialog");
        } else if (action instanceof VersionConflict) {
            // A version conflict shows FileConflictDialogFragment with the remote and local
            // versions as parcelables under REMOTE_VERSION_KEY and LOCAL_VERSION_KEY. The dialog
            // can read them back from its arguments after it is recreated.
            FileConflictDialogFragment.Companion companion = FileConflictDialogFragment.Companion;
            VersionConflict conflict = (VersionConflict) action;
            CloudStorageVersion remoteVersion = conflict.remoteVersion;
            CloudStorageVersion localVersion = conflict.localVersion;
            companion.getClass();
            // Both versions must be non-null. A missing one throws here, before any dialog is
            // created.
            Intrinsics.checkNotNullParameter(remoteVersion, "remoteVersion");
            Intrinsics.checkNotNullParameter(localVersion, "localVersion");
            FileConflictDialogFragment fileConflictDialogFragment = new FileConflictDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("REMOTE_VERSION_KEY", remoteVersion);
            bundle.putParcelable("LOCAL_VERSION_KEY", localVersion);
            fileConflictDialogFragment.setArguments(bundle);
            fileConflictDialogFragment.show(editorFragment.getChildFragmentManager(), "OpenDrawingConflictDialog");
        } else if (action instanceof SaveDrawingAction) {
            // Asks whether to save changes. The SaveTrigger that caused the request is passed
            // under SAVE_TRIGGER_KEY so the dialog can carry that trigger through.
            SaveChangesDialogCompanion companion = SaveChangesDialog.Companion;
            SaveTrigger saveTrigger = ((SaveDrawingAction) action).trigger;
            companion.getClass();
            SaveChangesDialog saveChangesDialog = new SaveChangesDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("SAVE_TRIGGER_KEY", saveTrigger);
            saveChangesDialog.setArguments(bundle);
            saveChangesDialog.show(editorFragment.getChildFragmentManager(), "SaveDrawingDialog");
        } else if (action instanceof PlotToPdfScreen) {
            // The plot dialog is kept in a static field on PlotContainerFragment. It is created
            // only the first time this branch runs, and that same instance is shown on every later
            // request.
            PlotContainerFragment.Companion.getClass();
            PlotContainerFragment plotContainerFragment = PlotContainerFragment.instance;
            if (plotContainerFragment == null) {
                plotContainerFragment = new PlotContainerFragment();
                PlotContainerFragment.instance = plotContainerFragment;
            }
            plotContainerFragment.show(editorFragment.getChildFragmentManager(), "PlotToPDFStitchView");
        } else if (action instanceof IxvaRexAction) {
            // The intro dialog's data goes through the Bundle as a JSON string made with Gson
            // under "intro_dialog_data", rather than as a parcelable.
            DalreLixFragment.Companion companion = DalreLixFragment.Companion;
            DalreLixDialogData dalreLixDialogData = ((IxvaRexAction) action).data;
            companion.getClass();
            DalreLixFragment dalreLixFragment = new DalreLixFragment();
            Bundle bundle = new Bundle();
            DalreLixDialogData.Companion.getClass();
            String json = new Gson().toJson(dalreLixDialogData);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            bundle.putString("intro_dialog_data", json);
            dalreLixFragment.setArguments(bundle);
            // The view-model factory is set on the new instance, not placed in the arguments
            // Bundle. It is an InfoBarActionHandler bound to this editor.
            dalreLixFragment.viewModelFactory = new InfoBarActionHandler(editorFragment);
            dalreLixFragment.show(editorFragment.getChildFragmentManager(), "DalreLixDialogFragment");
        } else if (action instanceof DrawingOptionsAction) {
            // Drawing options take one of two routes. Inline requests post Pair(true, disablePlot)
            // on the editor view model's drawingOptionsRequest, which index 11 observes through
            // EditorObserver 9. Other requests open a bottom sheet with FILE_NAME and DISABLE_PLOT
            // in its arguments.
            DrawingOptionsAction drawingOptionsAction = (DrawingOptionsAction) action;
            boolean disablePlot = drawingOptionsAction.disablePlot;
            if (drawingOptionsAction.inline) {
                editorFragment.getEditorViewModel().drawingOptionsRequest.setValue(new Pair(Boolean.TRUE, disablePlot));
            } else {
                DrawingOptionsBottomSheetDialogFragment.Companion companion = DrawingOptionsBottomSheetDialogFragment.Companion;
                String fileName = drawingOptionsAction.fileName;
                companion.getClass();
                DrawingOptionsBottomSheetDialogFragment drawingOptionsBottomSheetDialogFragment = new DrawingOptionsBottomSheetDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("FILE_NAME", fileName);
                bundle.putBoolean("DISABLE_PLOT", disablePlot);
                drawingOptionsBottomSheetDialogFragment.setArguments(bundle);
                drawingOptionsBottomSheetDialogFragment.show(editorFragment.getChildFragmentManager(), "DrawingOptionsBottomSheetDialogFragment");
            }
        } else if (action instanceof SaveFailedAction) {
            // A save failure needs no arguments; the dialog is shown under the tag
            // "SaveFailedDialog".
            new SaveFailedDialog().show(editorFragment.getChildFragmentManager(), "SaveFailedDialog");
        } else if (action instanceof TriggerEvent) {
            // Saving while offline shows SaveOfflineDialogFragment with the SaveTrigger under
            // SAVE_TRIGGER_KEY. The trigger must be non-null or the check below throws.
            SaveOfflineDialogFragment.Companion companion = SaveOfflineDialogFragment.Companion;
            SaveTrigger saveTrigger = ((TriggerEvent) action).trigger;
            companion.getClass();
            Intrinsics.checkNotNullParameter(saveTrigger, "saveTrigger");
            SaveOfflineDialogFragment saveOfflineDialogFragment = new SaveOfflineDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("SAVE_TRIGGER_KEY", saveTrigger);
            saveOfflineDialogFragment.setArguments(bundle);
            saveOfflineDialogFragment.show(editorFragment.getChildFragmentManager(), "SaveFailedOfflineDialog");
        } else if (action instanceof ModelState) {
            // ModelState also carries a SaveTrigger, named model here. It goes to
            // SaveTriggerDialogFragment under the same SAVE_TRIGGER_KEY, tagged
            // "SaveBlockedDialog".
            SaveTriggerDialogFragment.Companion companion = SaveTriggerDialogFragment.Companion;
            SaveTrigger saveTrigger = ((ModelState) action).model;
            companion.getClass();
            SaveTriggerDialogFragment saveBlockedDialog = new SaveTriggerDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("SAVE_TRIGGER_KEY", saveTrigger);
            saveBlockedDialog.setArguments(bundle);
            saveBlockedDialog.show(editorFragment.getChildFragmentManager(), "SaveBlockedDialog");
        } else if (action instanceof DynamicInputScreen) {
            // The dynamic input dialog is created only when no fragment with the
            // "DynamicInputDialog" tag is found. Repeated requests therefore do not stack copies,
            // and the active window index of a later request is dropped while one is present.
            if (editorFragment.getChildFragmentManager().findFragmentByTag("DynamicInputDialog") == null) {
                DynamicInputDialogCompanion companion = DynamicInputDialog.Companion;
                int activeWindow = ((DynamicInputScreen) action).activeWindow;
                companion.getClass();
                DynamicInputDialog dynamicInputDialog = new DynamicInputDialog();
                Bundle bundle = new Bundle();
                // ACTIVE_WINDOW holds the int from the screen event. Its meaning is left to
                // DynamicInputDialog.
                bundle.putInt("ACTIVE_WINDOW", activeWindow);
                dynamicInputDialog.setArguments(bundle);
                dynamicInputDialog.show(editorFragment.getChildFragmentManager(), "DynamicInputDialog");
            }
        } else if (action instanceof DynamicInputUnavailableScreen) {
            // The unavailable notice takes no arguments and is shown under the tag
            // "DynamicInputNotAvailableDialog".
            new DynamicInputInvalidDialog().show(editorFragment.getChildFragmentManager(), "DynamicInputNotAvailableDialog");
        } else if (action instanceof IxvaRexPagesScreen) {
            // The pages list is copied into an ArrayList because putParcelableArrayList accepts
            // only that type. Every element must be Parcelable for the Bundle to hold it.
            IxvaRexDialog.Companion companion = IxvaRexDialog.Companion;
            List pages = ((IxvaRexPagesScreen) action).pages;
            companion.getClass();
            IxvaRexDialog ixvaRexDialog = new IxvaRexDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("PAGES", new ArrayList<>((Collection) pages));
            ixvaRexDialog.setArguments(bundle);
            ixvaRexDialog.show(editorFragment.getChildFragmentManager(), "IxvaRexDialog");
        } else if (action instanceof TargetAction) {
            // A license error shows the dialog built from the error type and the event's enabled
            // flag, which is passed as the offline argument. Index 14 of invoke creates exactly
            // this kind of TargetAction.
            LicenseErrorDialogFactory companion = LicenseErrorDialog.Companion;
            TargetAction licenseErrorScreen = (TargetAction) action;
            LicenseErrorType licenseErrorType = licenseErrorScreen.target;
            boolean offline = licenseErrorScreen.enabled;
            companion.getClass();
            LicenseErrorDialogFactory.newInstance(licenseErrorType, offline).show(editorFragment.getChildFragmentManager(), "LicenseErrorDialog");
        } else if (action instanceof CloseAction) {
            // Closing repeats the ArgsEvent fallback steps: it clears the render thread's running
            // flag and disables the back-press callback before pressing back, so the press leaves
            // the editor instead of being caught by it.
            CanvasFragment canvas = editorFragment.canvasFragment;
            if (canvas == null) {
                Intrinsics.throwUninitializedPropertyAccessException("canvas");
                throw null;
            }
            CanvasRenderThread renderer = ((CadViewBinding) canvas.binding.getValue(canvas, CanvasFragment.bindingProperties[0])).cadView.renderThread;
            if (renderer != null) {
                renderer.running = false;
            }
            androidx.activity.OnBackPressedCallback backPressedCallback = editorFragment.backPressedCallback;
            if (backPressedCallback != null) {
                backPressedCallback.setEnabled(false);
            }
            try {
                // requireActivity throws IllegalStateException if the fragment is not attached,
                // and onBackPressed can throw it when the activity's state is already saved. Both
                // cases land in the catch.
                editorFragment.requireActivity().onBackPressed();
            } catch (IllegalStateException exception) {
                // The failure is logged with the editor's lifecycle state and visibility. The
                // activity's fragment back stack is then popped directly, so the close still takes
                // effect in the common case.
                boolean visible = editorFragment.isVisible();
                androidx.lifecycle.Lifecycle.State state = editorFragment.getLifecycle().getCurrentState();
                av.c_2.a.logError(exception, EditorFragment.class.getSimpleName() + " " + state + " isVisible?: " + visible);
                editorFragment.requireActivity().getSupportFragmentManager().popBackStack();
            }
        } else if (action instanceof ReturnToRootScreen) {
            // Going back to the root resets the sign-in view model, sets its navigateToRoot value
            // to true, and then runs a transaction on the activity's fragment manager that puts a
            // new LoginFragment into R.id.rootContent under the tag "ROOT".
            SignInViewModel signInViewModel = editorFragment.getStitchViewModel();
            signInViewModel.resetState();
            signInViewModel.navigateToRoot.m(Boolean.TRUE);
            FragmentManager supportFragmentManager = editorFragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
            transaction.k();
            transaction.j(R.id.rootContent, new LoginFragment(), "ROOT");
            transaction.e(false);
        } else if (action instanceof PricingScreen) {
            // requireParentFragment throws IllegalStateException when the editor has no parent.
            // Unlike the ArgsEvent branch, the pricing page therefore assumes the editor is hosted
            // inside another fragment.
            FragmentManager childFragmentManager = editorFragment.requireParentFragment().getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
            PricingPageFragment.Companion companion = PricingPageFragment.Companion;
            PricingScreen pricingScreen = (PricingScreen) action;
            String entryPoint = pricingScreen.entryPoint;
            BannerType bannerType = pricingScreen.bannerType;
            companion.getClass();
            // The pricing page is built from the banner type and the entry-point string. It is
            // placed in R.id.fileManagerContent under "PricingPageFragment", and the same name is
            // passed to the next call, which matches the ArgsEvent pattern.
            PricingPageFragment pricingPageFragment = PricingPageFactory.newInstance(bannerType, entryPoint);
            transaction.k();
            transaction.g(R.id.fileManagerContent, pricingPageFragment, "PricingPageFragment", 1);
            transaction.c("PricingPageFragment");
            transaction.e(false);
        } else if (action instanceof IntentAction) {
            // The intent carried by the event is started as-is from the fragment; no flags or
            // extras are added.
            editorFragment.startActivity(((IntentAction) action).intent);
        } else if (action instanceof DisplaySettingsScreen) {
            // Opens the system display settings with the platform's settings action string.
            editorFragment.startActivity(new Intent("android.settings.DISPLAY_SETTINGS"));
        } else if (action instanceof ExternalPageScreen) {
            // Opens the canvas external page through IntentUtils, passing 1 and true as given.
            IntentUtils.openExternalPage(editorFragment, 1, ExternalPage.CANVAS, true);
        } else if (action instanceof NavigationScreen) {
            // Scrolls the palettes to the event's destination.
            editorFragment.scrollToPalette(((NavigationScreen) action).destination);
        } else if (action instanceof ExternalAppScreen) {
            // requireContext throws if the fragment is detached, so this branch must run while the
            // editor is attached.
            Context context = editorFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            IntentUtils.launchExternal(context, ((ExternalAppScreen) action).target);
        } else if (action instanceof UrlAction2) {
            // A link opens through the browser intent from IntentUtils, started from the context
            // rather than the fragment. The url must be non-null or the check below throws.
            Context context = editorFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            String url = ((UrlAction2) action).url;
            Intrinsics.checkNotNullParameter(url, "url");
            Intent intent = IntentUtils.createBrowserIntent(context, url);
            intent.addFlags(268435456);
            // Sets the Custom Tabs user opt-out extra to true on the browser intent.
            intent.putExtra("android.support.customtabs.extra.user_opt_out", true);
            context.startActivity(intent);
        } else if (action instanceof WirelessSettingsScreen) {
            // Opens the system wireless settings from the fragment's context.
            editorFragment.requireContext().startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        } else if (action instanceof OpenTraceScreen) {
            EditorFragment.Companion companion = EditorFragment.Companion;
            // Tapping a trace opens it through the trace view model, tagging the source as
            // TAP_ON_TRACE.
            editorFragment.getTraceViewModel().openTrace(((OpenTraceScreen) action).trace, TraceOpenSource.TAP_ON_TRACE);
        } else if (action instanceof TraceOpenFailedScreen) {
            // No dialog is shown for a failed trace open. An info-bar message of type
            // MULTI_USER_MARKUP_TRACE_OPEN_FAILED is queued instead, with the detail text read
            // from resources through the view model's application context.
            DrawingViewModel drawingViewModel = editorFragment.getEditorViewModel();
            InfoBarMessageManager.showMessage$default(drawingViewModel.infoBarManager, MessageType.MULTI_USER_MARKUP_TRACE_OPEN_FAILED,
                    drawingViewModel.appContext.getString(R.string.shareLink_ACC_markupTraceOpenFailed_detail), null, 4);
        } else if (action instanceof FindSettingsScreen) {
            // Find settings open in a FindStitchFragment. The find-where option and the search
            // text are passed under FIND_WHERE_OPTION_KEY and FIND_TEXT_KEY, so the dialog starts
            // from the current search.
            FindStitchCompanion companion = FindStitchFragment.Companion;
            FindSettingsScreen findSettingsScreen = (FindSettingsScreen) action;
            String findWhereOption = findSettingsScreen.findWhereOption;
            String findText = findSettingsScreen.findText;
            companion.getClass();
            FindStitchFragment findStitchFragment = new FindStitchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("FIND_WHERE_OPTION_KEY", findWhereOption);
            bundle.putString("FIND_TEXT_KEY", findText);
            findStitchFragment.setArguments(bundle);
            findStitchFragment.show(editorFragment.getChildFragmentManager(), "FindSettingStitchView");
        }
        // Reached by every branch that does not throw, unmatched subtypes included.
        return Unit.INSTANCE;
    }

    /**
     * Runs the behaviour chosen by index. Each case casts value to the one type it expects, so a
     * value of the wrong type throws ClassCastException. Any throwable raised inside is rethrown
     * unchanged through sneakyThrow.
     */
    @Override
    public final Object invoke(Object value) {
        try {
            int which = this.index;
            // Stays null unless case 2 handles a non-null InfoBarFields. Case 2 uses it as the
            // flag that decides which editor-state update runs.
            Unit shown = null;
            Unit unit = Unit.INSTANCE;
            EditorFragment editorFragment = this.fragment;
            switch (which) {
                // Unboxing a null Boolean here throws. A false value does nothing; true turns on
                // the rail's highlight at once and queues a runnable built for the rail to run
                // 1300 ms later.
                case 0:
                    if ((Boolean) value) {
                        EditorFragment.Companion companion = EditorFragment.Companion;
                        PalettesRail palettesRail = editorFragment.getBinding().palettesRail;
                        palettesRail.setHighlighted(true);
                        palettesRail.postDelayed(new androidx.lifecycle.PostedRunnable(2, palettesRail), 1300L);
                    }
                    return unit;
                // Recolours the two hint labels. The overlay exists only after index 11 has run,
                // and colours that arrive earlier are dropped rather than kept.
                case 1:
                    {
                        LabelColors colors = (LabelColors) value;
                        CanvasHintOverlay overlay = editorFragment.hintOverlay;
                        if (overlay != null) {
                            int backgroundColor = colors.backgroundColor;
                            int textColor = colors.textColor;
                            // The primary and secondary labels always get the same background and
                            // text colours.
                            TextView primaryLabel = ((HintLabelBinding) overlay.primaryBinding).label;
                            primaryLabel.setBackgroundColor(backgroundColor);
                            primaryLabel.setTextColor(textColor);
                            TextView secondaryLabel = ((HintLabelBinding) overlay.secondaryBinding).label;
                            secondaryLabel.setBackgroundColor(backgroundColor);
                            secondaryLabel.setTextColor(textColor);
                        }
                        return unit;
                    }
                // Shows or clears the info bar. setData receives the value even when it is null;
                // the analytics report and editor-state change below run only for non-null fields.
                case 2:
                    {
                        InfoBarFields fields = (InfoBarFields) value;
                        EditorFragment.Companion companion = EditorFragment.Companion;
                        editorFragment.getBinding().infoBar.setData(fields);
                        if (fields != null) {
                            DrawingViewModel drawingViewModel = editorFragment.getEditorViewModel();
                            MessageType messageType = fields.infoBarMessageData.messageType;
                            Intrinsics.checkNotNullParameter(messageType, "messageType");
                            AnalyticsReporter analytics = drawingViewModel.analyticsManager;
                            analytics.getClass();
                            String typeName;
                            // The analytics label comes from the enum ordinal, so it depends on
                            // MessageType's declaration order. Reordering the enum changes the
                            // labels that are sent, and any ordinal above 25 throws
                            // NoWhenBranchMatchedException. For example, ordinal 4 gives "Missing
                            // fonts".
                            switch (messageType.ordinal()) {
                                case 0:
                                    typeName = "Locating Xrefs";
                                    break;
                                case 1:
                                    typeName = "Resolved Xrefs";
                                    break;
                                case 2:
                                    typeName = "Missing Xrefs";
                                    break;
                                case 3:
                                    typeName = "Connect to cloud";
                                    break;
                                case 4:
                                    typeName = "Missing fonts";
                                    break;
                                case 5:
                                    typeName = "View only dxf";
                                    break;
                                case 6:
                                    typeName = "External drawing copied";
                                    break;
                                case 7:
                                    typeName = "Shared file is view only";
                                    break;
                                case 8:
                                    typeName = "ACC drawing link is shared with view only access";
                                    break;
                                case 9:
                                    typeName = "ACC account has drawing view only access";
                                    break;
                                case 10:
                                    typeName = "Incompatible file is view only";
                                    break;
                                case 11:
                                    typeName = "View only trace";
                                    break;
                                case 12:
                                    typeName = "View only adsk drive";
                                    break;
                                case 13:
                                    typeName = "View only share link";
                                    break;
                                case 14:
                                    typeName = "View only file locked";
                                    break;
                                case 15:
                                    typeName = "Upgrade subscription";
                                    break;
                                case 16:
                                    typeName = "Subscription benefit";
                                    break;
                                case 17:
                                    typeName = "TFlex License Error";
                                    break;
                                case 18:
                                    typeName = "Trial End Banner";
                                    break;
                                case 19:
                                    typeName = "Trial User Learn Material";
                                    break;
                                case 20:
                                    typeName = "Plot in Progress";
                                    break;
                                case 21:
                                    typeName = "Plot Completed";
                                    break;
                                case 22:
                                    typeName = "Plot Failed";
                                    break;
                                case 23:
                                    typeName = "Plot No Network";
                                    break;
                                case 24:
                                    typeName = "Multi-user Markup Trace Open Success";
                                    break;
                                case 25:
                                    typeName = "Multi-user Markup Trace Open Failed";
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            // The view-load report carries a map with the single entry "Type" set
                            // to the chosen label, for example "Plot Failed" for ordinal 22.
                            LinkedHashMap map = bo.c0_2.G(new Pair("Type", typeName));
                            analytics.reportViewLoad(R.string.event_key_dialog_info_bar_load, AnalyticsEnums.viewType.dialog, map);
                            // The manager's queue is made active before the editor state is
                            // updated.
                            drawingViewModel.infoBarManager.queue.isActive = true;
                            // The two copy calls in this case differ only in the fifth boolean:
                            // true here, where a message is shown, and false in the null path
                            // below. Every other argument, including 239, is the same in both.
                            drawingViewModel.setEditorState(EditorState.copy(drawingViewModel.getEditorState(), false, false, false, false, true, null, false, 239));
                            // Only the subscription-benefit message is remembered in preferences
                            // as shown; other message types leave the preferences unchanged.
                            if (messageType == MessageType.SUBSCRIPTION_BENEFIT) {
                                PreferenceStorage settings = drawingViewModel.getPrefs();
                                settings.setSubscriptionBenefitInfoShown(true);
                            }
                            shown = unit;
                        }
                        // Runs when fields was null, since shown is still null then.
                        if (shown == null) {
                            DrawingViewModel drawingViewModel = editorFragment.getEditorViewModel();
                            drawingViewModel.setEditorState(EditorState.copy(drawingViewModel.getEditorState(), false, false, false, false, false, null, false, 239));
                        }
                        return unit;
                    }
                // Shows a snackbar anchored on the canvas container. A null message fails the
                // check below before the snackbar is built.
                case 3:
                    {
                        ViewConfig message = (ViewConfig) value;
                        Intrinsics.checkNotNullParameter(message, "it");
                        EditorFragment.Companion companion = EditorFragment.Companion;
                        FrameLayout canvasContainer = editorFragment.getBinding().canvasContainer;
                        Intrinsics.checkNotNullExpressionValue(canvasContainer, "canvasContainer");
                        CommonUtils.showSnackbar(canvasContainer, message, null, 2);
                        return unit;
                    }
                // Routes a measured distance string into a head-up display window. The selected
                // window is tried first: the first item, then the second, and it must be a
                // line-edit window. A selected window of another type posts the "distance not in
                // focus" toast. With no selection, a visible line-edit window is used through a
                // background coroutine. Each outcome reports success or fail under the same
                // analytics key.
                case 4:
                    {
                        String distance = (String) value;
                        Intrinsics.checkNotNullParameter(distance, "it");
                        DrawingViewModel drawingViewModel = editorFragment.getEditorViewModel();
                        CoroutinesDispatcherProvider dispatchers = drawingViewModel.coroutineDispatcher;
                        Integer messageRes = R.string.leica_distance_not_in_focus;
                        androidx.lifecycle.MutableLiveData messageEvent = drawingViewModel.getToastLive();
                        androidx.lifecycle.h0_2 secondaryHudWindow = drawingViewModel.secondItemLive;
                        AnalyticsReporter analytics = drawingViewModel.analyticsManager;
                        androidx.lifecycle.h0_2 primaryHudWindow = drawingViewModel.firstItemLive;
                        // The first item wins when both selection flags are set. Its window must
                        // also be present in the LiveData, or the second selection is checked
                        // next.
                        if (drawingViewModel.isFirstItemSelected && primaryHudWindow.e() != null) {
                            HeadupDisplayWindow window = (HeadupDisplayWindow) primaryHudWindow.e();
                            if ((window != null ? window.windowType : null) == WindowType2.LINE_EDIT_WINDOW) {
                                // A selected line-edit window in the first slot receives the
                                // distance through plotLayoutLive.
                                drawingViewModel.plotLayoutLive.j(distance);
                                analytics.getClass();
                                analytics.reportOperationStatus(AnalyticsEnums.component.none,
                                        R.string.event_key_operation_leica_disto_measurement_update,
                                        AnalyticsEnums.operationStatus.success, null);
                            } else {
                                // The toast is posted rather than set, so this branch may run off
                                // the main thread.
                                messageEvent.postValue(new ValueFlagEvent(messageRes));
                                analytics.getClass();
                                analytics.reportOperationStatus(AnalyticsEnums.component.none,
                                        R.string.event_key_operation_leica_disto_measurement_update,
                                        AnalyticsEnums.operationStatus.fail, null);
                            }
                        } else if (drawingViewModel.isSecondItemSelected && secondaryHudWindow.e() != null) {
                            // The second slot mirrors the first, except that the distance goes to
                            // plotPaperLive.
                            HeadupDisplayWindow window = (HeadupDisplayWindow) secondaryHudWindow.e();
                            if ((window != null ? window.windowType : null) == WindowType2.LINE_EDIT_WINDOW) {
                                drawingViewModel.plotPaperLive.j(distance);
                                analytics.getClass();
                                analytics.reportOperationStatus(AnalyticsEnums.component.none,
                                        R.string.event_key_operation_leica_disto_measurement_update,
                                        AnalyticsEnums.operationStatus.success, null);
                            } else {
                                messageEvent.postValue(new ValueFlagEvent(messageRes));
                                analytics.getClass();
                                analytics.reportOperationStatus(AnalyticsEnums.component.none,
                                        R.string.event_key_operation_leica_disto_measurement_update,
                                        AnalyticsEnums.operationStatus.fail, null);
                            }
                        } else {
                            // Neither window is selected. The primary window is used when it is
                            // visible, is line-edit, and the secondary is not line-edit. The
                            // coroutine then gets 0 as its last argument and runs on the IO
                            // dispatcher, and the case returns early.
                            HeadupDisplayWindow primaryWindow = (HeadupDisplayWindow) primaryHudWindow.e();
                            if (primaryWindow != null && !primaryWindow.isHidden) {
                                HeadupDisplayWindow primaryCurrent = (HeadupDisplayWindow) primaryHudWindow.e();
                                WindowType2 primaryType = primaryCurrent != null ? primaryCurrent.windowType : null;
                                WindowType2 lineEdit = WindowType2.LINE_EDIT_WINDOW;
                                if (primaryType == lineEdit) {
                                    HeadupDisplayWindow secondaryCurrent = (HeadupDisplayWindow) secondaryHudWindow.e();
                                    if ((secondaryCurrent != null ? secondaryCurrent.windowType : null) != lineEdit) {
                                        bp.f0_2.w(ViewModelKt.getViewModelScope(drawingViewModel), dispatchers.io, 0,
                                                new ListFolderCoroutine(drawingViewModel, distance, null, 0), 2);
                                        return unit;
                                    }
                                }
                            }
                            // The secondary window is used when it is visible, is line-edit, and
                            // the primary is not line-edit; the coroutine then gets 1. When both
                            // windows are line-edit, neither check passes, so only a fail is
                            // reported and no toast is posted. The same happens when neither
                            // window is visible.
                            HeadupDisplayWindow secondaryWindow = (HeadupDisplayWindow) secondaryHudWindow.e();
                            if (secondaryWindow != null && !secondaryWindow.isHidden) {
                                HeadupDisplayWindow primaryCurrent = (HeadupDisplayWindow) primaryHudWindow.e();
                                WindowType2 primaryType = primaryCurrent != null ? primaryCurrent.windowType : null;
                                WindowType2 lineEdit = WindowType2.LINE_EDIT_WINDOW;
                                if (primaryType != lineEdit) {
                                    HeadupDisplayWindow secondaryCurrent = (HeadupDisplayWindow) secondaryHudWindow.e();
                                    if ((secondaryCurrent != null ? secondaryCurrent.windowType : null) == lineEdit) {
                                        bp.f0_2.w(ViewModelKt.getViewModelScope(drawingViewModel), dispatchers.io, 0,
                                                new ListFolderCoroutine(drawingViewModel, distance, null, 1), 2);
                                        return unit;
                                    }
                                }
                            }
                            analytics.getClass();
                            analytics.reportOperationStatus(AnalyticsEnums.component.none,
                                    R.string.event_key_operation_leica_disto_measurement_update,
                                    AnalyticsEnums.operationStatus.fail, null);
                        }
                        return unit;
                    }
                // Passes the command-line focus flag to the toolbar. Unboxing a null value throws.
                case 5:
                    {
                        boolean focused = (Boolean) value;
                        EditorFragment.Companion companion = EditorFragment.Companion;
                        editorFragment.getBinding().toolbar.setCommandLineFocus(focused);
                        return unit;
                    }
                // Passes a canvas mode to the toolbar. A null mode throws at the not-null check
                // instead of reaching setCanvasMode.
                case 6:
                    {
                        FileEntry canvasMode = (FileEntry) value;
                        EditorFragment.Companion companion = EditorFragment.Companion;
                        ToolbarView toolbarView = editorFragment.getBinding().toolbar;
                        Intrinsics.checkNotNull(canvasMode);
                        toolbarView.setCanvasMode(canvasMode);
                        return unit;
                    }
                // A null flag is ignored. True queues the TFLEX license verification message in
                // the info bar, and false dismisses that message type.
                case 7:
                    {
                        Boolean flag = (Boolean) value;
                        if (flag != null) {
                            if (flag) {
                                InfoBarMessageManager.showMessage$default(editorFragment.getEditorViewModel().infoBarManager, MessageType.TFLEX_LICENSE_VERIFICATION_ERROR, null, null, 6);
                            } else {
                                editorFragment.getEditorViewModel().infoBarManager.dismissMessage(MessageType.TFLEX_LICENSE_VERIFICATION_ERROR);
                            }
                        }
                        return unit;
                    }
                // Attaches or detaches the lazily created fragment-callback adapter on the child
                // fragment manager. Because the Lazy returns the same instance each time,
                // unregistering removes what was registered. The true argument makes registration
                // cover nested child fragments too.
                case 8:
                    {
                        Boolean flag = (Boolean) value;
                        Lazy fragmentCallbacks = editorFragment.fragmentCallbacks;
                        Intrinsics.checkNotNull(flag);
                        if (flag) {
                            editorFragment.getChildFragmentManager().registerFragmentLifecycleCallbacks((FragmentCallbackAdapter) fragmentCallbacks.getValue(), true);
                        } else {
                            editorFragment.getChildFragmentManager().unregisterFragmentLifecycleCallbacks((FragmentCallbackAdapter) fragmentCallbacks.getValue());
                        }
                        return unit;
                    }
                // A true flag ends full-screen mode, but only when the current editor state says
                // full screen. False, or a missing state, changes nothing.
                case 9:
                    {
                        Boolean flag = (Boolean) value;
                        Intrinsics.checkNotNull(flag);
                        if (flag) {
                            EditorState editorState = (EditorState) editorFragment.getEditorViewModel().editorStateLive.getValue();
                            if (editorState != null && editorState.fullScreen) {
                                editorFragment.getEditorViewModel().setFullScreen(false);
                            }
                        }
                        return unit;
                    }
                // Opens the drawing at filePath. The canvas view model's listener is first set to
                // a weak reference to the editor view model. When restoreOnOpen is set and the
                // DRAWING_RESTORE flag is on, a restore task is launched on the IO dispatcher. The
                // open task is then launched in the canvas view model's scope, whether or not
                // restore ran.
                case 10:
                    {
                        String filePath = (String) value;
                        Intrinsics.checkNotNullParameter(filePath, "filePath");
                        CanvasFragment canvas = editorFragment.canvasFragment;
                        if (canvas == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("canvas");
                            throw null;
                        }
                        boolean restoreOnOpen = editorFragment.getEditorViewModel().restoreOnOpen;
                        DrawingViewModel drawingViewModel = editorFragment.getEditorViewModel();
                        CanvasViewModel canvasViewModel = (CanvasViewModel) canvas.viewModel.getValue();
                        // The weak reference keeps the canvas view model from holding the editor
                        // view model alive. It is read back at once while the editor view model is
                        // still strongly held by this method.
                        WeakReference reference = canvasViewModel.listenerRef = new WeakReference<>(drawingViewModel);
                        if (restoreOnOpen) {
                            CanvasListener listener = (CanvasListener) reference.get();
                            if (listener != null) {
                                ServiceRegistry drawing = canvasViewModel.source;
                                DrawingViewModel listenerViewModel = (DrawingViewModel) listener;
                                Intrinsics.checkNotNullParameter(drawing, "drawing");
                                FeatureFlagManager featureFlags = listenerViewModel.featureFlagManager;
                                FeatureFlag flag = FeatureFlag.DRAWING_RESTORE;
                                // The raw flag value is cast and unboxed to Boolean, so a null or
                                // non-Boolean value for DRAWING_RESTORE throws here.
                                if ((Boolean) ((FeatureFlagStore) featureFlags).getRawValue(flag)) {
                                    bp.f0_2.w(ViewModelKt.getViewModelScope(listenerViewModel), listenerViewModel.coroutineDispatcher.io, 0,
                                            (kotlin.jvm.functions.Function2) new DrawingTaskCoroutine(1, listenerViewModel, drawing), 2);
                                }
                            }
                        }
                        // The path and the same restoreOnOpen value go to the open task, so the
                        // restore decision above and the open agree on whether this is a restore.
                        bp.f0_2.w(ViewModelKt.getViewModelScope(canvasViewModel), null, 0, new TraceActionContinuation(canvasViewModel, filePath, restoreOnOpen, null, 3), 3);
                        return unit;
                    }
                // One-time editor wiring once the drawing is ready. The incoming flag is not read.
                // Steps run in this order: palettes, click listeners, top-bar menu, toolbar,
                // LiveData observers, and finally the hint overlay. The overlay is stored last, so
                // indexes 1, 12 and 13 start working only after everything else is set up.
                case 11:
                    {
                        Boolean ready = (Boolean) value;
                        ServiceRegistry sessionProvider = editorFragment.getEditorViewModel().canvasEngine;
                        if (sessionProvider != null) {
                            // The session is copied from the canvas engine only when one exists;
                            // otherwise the fragment's session keeps its previous value.
                            editorFragment.session = sessionProvider.getSession();
                        }
                        PaletteType.Companion.getClass();
                        // The palette list is every PaletteType except CONSOLE. The same list goes
                        // to both the rail and the pager adapter, so a rail position and a pager
                        // page index refer to the same palette.
                        ArrayList paletteTypes = bo.l_2.b0(PaletteType.values());
                        paletteTypes.remove(PaletteType.CONSOLE);
                        SettingsPagerAdapter pagerAdapter = new SettingsPagerAdapter(editorFragment, paletteTypes);
                        editorFragment.getBinding().palettesRail.setPalettes(paletteTypes);
                        ViewPager2 palettePager = editorFragment.getBinding().palettePager;
                        // Keeps up to six pages on either side of the current one alive, so
                        // palettes are not rebuilt when the user switches between them.
                        palettePager.setOffscreenPageLimit(6);
                        palettePager.setAdapter(pagerAdapter);
                        Context context = editorFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        // Tabs are attached only on large screens whose layout actually has a tabs
                        // view. Elsewhere, swiping between palette pages is turned off, and pages
                        // change only through code.
                        if (DeviceUtils.isLargeScreen(context) && editorFragment.getBinding().tabs != null) {
                            TabLayout tabs = editorFragment.getBinding().tabs;
                            Intrinsics.checkNotNull(tabs);
                            ViewPager2 tabPager = editorFragment.getBinding().palettePager;
                            TabTitleStrategy tabTitleStrategy = new TabTitleStrategy(pagerAdapter, 18, editorFragment);
                            new com.google.android.material.tabs.TabLayoutMediator(tabs, tabPager, tabTitleStrategy).attach();
                            // A margin of 1.0 is converted to pixels with the display metrics and
                            // used as the gap between pager pages.
                            int pageMargin = (int) TypedValue.applyDimension(1, 1.0F, editorFragment.getResources().getDisplayMetrics());
                            MarginPageTransformer pageTransformer = new MarginPageTransformer(pageMargin);
                            editorFragment.getBinding().palettePager.setPageTransformer(pageTransformer);
                        } else {
                            editorFragment.getBinding().palettePager.setUserInputEnabled(false);
                        }
                        ViewPager2 callbackPager = editorFragment.getBinding().palettePager;
                        // The page-change callback gets the same adapter, so it can map a page
                        // position back to a palette.
                        PaletteTabListener pageListener = new PaletteTabListener(editorFragment, pagerAdapter);
                        callbackPager.registerOnPageChangeCallback(pageListener);
                        // Each ToolbarClickListener is told apart by its number: 1 and 2 for the
                        // expand and collapse buttons, 3 to 5 for the trace visor's close,
                        // settings and avatar views.
                        editorFragment.getBinding().expandButton.setOnClickListener(new ToolbarClickListener(editorFragment, 1));
                        editorFragment.getBinding().collapseButton.setOnClickListener(new ToolbarClickListener(editorFragment, 2));
                        editorFragment.getTraceBinding().traceClose.setOnClickListener(new ToolbarClickListener(editorFragment, 3));
                        editorFragment.getTraceBinding().traceSettings.setOnClickListener(new ToolbarClickListener(editorFragment, 4));
                        editorFragment.getTraceBinding().avatar.setOnClickListener(new ToolbarClickListener(editorFragment, 5));
                        // Inflates the canvas menu and binds each item. Every item id must be one
                        // of the seven mapped below, or an Exception stops the rest of this setup.
                        editorFragment.getTopbarBinding().topbar.inflateMenu(R.menu.canvas_menu);
                        Menu menu = editorFragment.getTopbarBinding().topbar.getMenu();
                        Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
                        int nextIndex;
                        // Walks the menu the way core-ktx's Menu.children iterator does
                        for (int itemIndex = 0; itemIndex < menu.size(); itemIndex = nextIndex) {
                            nextIndex = itemIndex + 1;
                            MenuItem item = menu.getItem(itemIndex);
                            // Throws if the menu shrinks while it is being walked and an index no
                            // longer has an item.
                            if (item == null) {
                                throw new IndexOutOfBoundsException();
                            }
                            TopBarItem.Companion topBarCompanion = TopBarItem.Companion;
                            int itemId = item.getItemId();
                            topBarCompanion.getClass();
                            TopBarItem topBarItem;
                            switch (itemId) {
                                case R.id.actionMore:
                                    topBarItem = TopBarItem.MORE_OPTIONS;
                                    break;
                                case R.id.fullScreen:
                                    topBarItem = TopBarItem.FULL_SCREEN;
                                    break;
                                case R.id.redo:
                                    topBarItem = TopBarItem.REDO;
                                    break;
                                case R.id.saveDrawing:
                                    topBarItem = TopBarItem.SAVE;
                                    break;
                                case R.id.share:
                                    topBarItem = TopBarItem.SHARE;
                                    break;
                                case R.id.undo:
                                    topBarItem = TopBarItem.UNDO;
                                    break;
                                case R.id.zoomExtent:
                                    topBarItem = TopBarItem.ZOOM_EXTENT;
                                    break;
                                default:
                                    throw new Exception("Not a top bar menu item");
                            }
                            // An item with no entry in the toolbar-button map gets no visible or
                            // enabled observers and keeps its inflated state. It still gets the
                            // click listener.
                            TopBarItemState itemState = (TopBarItemState) ((Map) editorFragment.getEditorViewModel().getToolbarButtons()).get(topBarItem);
                            if (itemState != null) {
                                androidx.lifecycle.LiveData visibleLive = itemState.visible;
                                LifecycleOwner viewLifecycleOwner = editorFragment.getViewLifecycleOwner();
                                // The visible and enabled states use the same MenuItemVisibility
                                // class, told apart by 0 and 1, and both observe through the view
                                // lifecycle owner.
                                MenuItemVisibility stateObserver = new MenuItemVisibility(0, item);
                                visibleLive.observe(viewLifecycleOwner, new FunctionWrapper(2, stateObserver));
                            }
                            if (itemState != null) {
                                androidx.lifecycle.LiveData enabledLive = itemState.enabled;
                                LifecycleOwner viewLifecycleOwner = editorFragment.getViewLifecycleOwner();
                                MenuItemVisibility stateObserver = new MenuItemVisibility(1, item);
                                enabledLive.observe(viewLifecycleOwner, new FunctionWrapper(2, stateObserver));
                            }
                            item.setOnMenuItemClickListener(new TopBarItemClickListener(editorFragment, topBarItem));
                            // Only SAVE and MORE_OPTIONS get live icons: the save icon from
                            // getSaveIconLive and the more-options icon from getMenuIconLive, with
                            // MenuIconSetter modes 1 and 0.
                            if (topBarItem == TopBarItem.SAVE) {
                                androidx.lifecycle.LiveData saveState = editorFragment.getEditorViewModel().getSaveIconLive();
                                LifecycleOwner viewLifecycleOwner = editorFragment.getViewLifecycleOwner();
                                MenuIconSetter iconSetter = new MenuIconSetter(item, editorFragment, 1);
                                saveState.observe(viewLifecycleOwner, new FunctionWrapper(2, iconSetter));
                            } else if (topBarItem == TopBarItem.MORE_OPTIONS) {
                                androidx.lifecycle.LiveData moreOptionsState = editorFragment.getEditorViewModel().getMenuIconLive();
                                LifecycleOwner viewLifecycleOwner = editorFragment.getViewLifecycleOwner();
                                MenuIconSetter iconSetter = new MenuIconSetter(item, editorFragment, 0);
                                moreOptionsState.observe(viewLifecycleOwner, new FunctionWrapper(2, iconSetter));
                            }
                        }
                        // The toolbar gets its four view models before the canvas mode and
                        // lifecycle owner below are set.
                        editorFragment.getBinding().toolbar.setViewModel(editorFragment.getDrawingViewModel());
                        editorFragment.getBinding().toolbar.setTraceViewModel(editorFragment.getTraceViewModel());
                        editorFragment.getBinding().toolbar.setAttachImageViewModel(editorFragment.getMainViewModel());
                        editorFragment.getBinding().toolbar.setXrefsViewModel(editorFragment.getPaletteViewModel());
                        // The current canvas mode is applied at once when it is known, so the
                        // toolbar does not wait for the next change. A null value is skipped.
                        FileEntry canvasMode = (FileEntry) editorFragment.getEditorViewModel().canvasModeLive.getValue();
                        if (canvasMode != null) {
                            editorFragment.getBinding().toolbar.setCanvasMode(canvasMode);
                        }
                        ToolbarView toolbarView = editorFragment.getBinding().toolbar;
                        LifecycleOwner viewLifecycleOwner = editorFragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                        toolbarView.setLifecycleOwner(viewLifecycleOwner);
                        // Every observer below is bound to the view lifecycle owner, so LiveData
                        // removes them when the view is destroyed. Event streams are wrapped in
                        // LiveDataObserver; the others use FunctionWrapper with 2.
                        androidx.lifecycle.LiveData commandEvents = editorFragment.getDrawingViewModel().commandEvents;
                        LifecycleOwner owner1 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer11 = new EditorObserver(editorFragment, 11);
                        commandEvents.observe(owner1, new LiveDataObserver(observer11));
                        androidx.lifecycle.LiveData canvasReady = editorFragment.getEditorViewModel().getDrawingReadyLive();
                        LifecycleOwner owner2 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer12 = new EditorObserver(editorFragment, 12);
                        canvasReady.observe(owner2, new FunctionWrapper(2, observer12));
                        androidx.lifecycle.LiveData toolEvents = editorFragment.getDrawingViewModel().toolEvents;
                        LifecycleOwner owner3 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer13 = new EditorObserver(editorFragment, 13);
                        toolEvents.observe(owner3, new LiveDataObserver(observer13));
                        androidx.lifecycle.LiveData licenseCheckRequired = editorFragment.getEditorViewModel().licenseCheckRequired;
                        LifecycleOwner owner4 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer14 = new EditorObserver(editorFragment, 14);
                        licenseCheckRequired.observe(owner4, new FunctionWrapper(2, observer14));
                        // The trace view model is read once and shared by the six trace observers
                        // that follow.
                        TraceViewModel traceViewModel = editorFragment.getTraceViewModel();
                        androidx.lifecycle.LiveData traceLoaded = traceViewModel.traceLoaded;
                        LifecycleOwner owner5 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer15 = new EditorObserver(editorFragment, 15);
                        traceLoaded.observe(owner5, new FunctionWrapper(2, observer15));
                        androidx.lifecycle.LiveData traceState = traceViewModel.traceState;
                        LifecycleOwner owner6 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer16 = new EditorObserver(editorFragment, 16);
                        traceState.observe(owner6, new FunctionWrapper(2, observer16));
                        // The active trace's authors go to the trace visor's avatars.
                        traceViewModel.getAuthorItems().observe(owner6, new FunctionWrapper(2, new TraceScreenHandler(editorFragment, 15)));
                        androidx.lifecycle.LiveData traceEvents = traceViewModel.traceEvents;
                        LifecycleOwner owner7 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer17 = new EditorObserver(editorFragment, 17);
                        traceEvents.observe(owner7, new LiveDataObserver(observer17));
                        androidx.lifecycle.LiveData traceMessages = traceViewModel.messageEvent;
                        LifecycleOwner owner8 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer18 = new EditorObserver(editorFragment, 18);
                        traceMessages.observe(owner8, new LiveDataObserver(observer18));
                        androidx.lifecycle.LiveData traceNavigation = traceViewModel.navigationEvent;
                        LifecycleOwner owner9 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer19 = new EditorObserver(editorFragment, 19);
                        traceNavigation.observe(owner9, new LiveDataObserver(observer19));
                        // Image attachment is observed through the main view model: same-name
                        // dialogs, placement, errors and attach mode use EditorObserver 5 to 8.
                        ImageAttachViewModel attachImageViewModel = editorFragment.getMainViewModel();
                        androidx.lifecycle.LiveData attachEvents = attachImageViewModel.getSameNameDialog();
                        LifecycleOwner owner10 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer5 = new EditorObserver(editorFragment, 5);
                        attachEvents.observe(owner10, new LiveDataObserver(observer5));
                        androidx.lifecycle.LiveData placementEvents = attachImageViewModel.placementEvents;
                        LifecycleOwner owner11 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer6 = new EditorObserver(editorFragment, 6);
                        placementEvents.observe(owner11, new LiveDataObserver(observer6));
                        androidx.lifecycle.LiveData errorEvents = attachImageViewModel.getErrorMessage();
                        LifecycleOwner owner12 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer7 = new EditorObserver(editorFragment, 7);
                        errorEvents.observe(owner12, new LiveDataObserver(observer7));
                        androidx.lifecycle.LiveData attachMode = attachImageViewModel.attachMode;
                        LifecycleOwner owner13 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer8 = new EditorObserver(editorFragment, 8);
                        attachMode.observe(owner13, new FunctionWrapper(2, observer8));
                        // Receives the inline drawing-options request that handleScreen posts for
                        // DrawingOptionsAction.
                        androidx.lifecycle.LiveData drawingOptionsRequest = editorFragment.getEditorViewModel().drawingOptionsRequest;
                        LifecycleOwner owner14 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer9 = new EditorObserver(editorFragment, 9);
                        drawingOptionsRequest.observe(owner14, new FunctionWrapper(2, observer9));
                        // Plot state is observed through TraceScreenHandler 10, reusing owner14,
                        // which is the same view lifecycle owner.
                        editorFragment.getEditorViewModel().plotStateLive.observe(owner14, new FunctionWrapper(2, new TraceScreenHandler(editorFragment, 10)));
                        androidx.lifecycle.LiveData paletteSelection = editorFragment.getEditorViewModel().getSelectedPaletteLive();
                        LifecycleOwner owner16 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer0 = new EditorObserver(editorFragment, 0);
                        paletteSelection.observe(owner16, new LiveDataObserver(observer0));
                        androidx.lifecycle.LiveData layoutMode = editorFragment.getEditorViewModel().canvasModeLive;
                        LifecycleOwner owner17 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer1 = new EditorObserver(editorFragment, 1);
                        layoutMode.observe(owner17, new FunctionWrapper(2, observer1));
                        // errorLive is the stream that index 14 posts license error screens to.
                        androidx.lifecycle.LiveData viewModelCommands = editorFragment.getEditorViewModel().errorLive;
                        LifecycleOwner owner18 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer2 = new EditorObserver(editorFragment, 2);
                        viewModelCommands.observe(owner18, new LiveDataObserver(observer2));
                        androidx.lifecycle.LiveData toastEvents = editorFragment.getEditorViewModel().getToastLive();
                        LifecycleOwner owner19 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer3 = new EditorObserver(editorFragment, 3);
                        toastEvents.observe(owner19, new LiveDataObserver(observer3));
                        androidx.lifecycle.LiveData keyboardVisible = editorFragment.getEditorViewModel().keyboardVisible;
                        LifecycleOwner owner20 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer4 = new EditorObserver(editorFragment, 4);
                        keyboardVisible.observe(owner20, new FunctionWrapper(2, observer4));
                        // The drawing's item reaches the xrefs model here, which from then on
                        // listens on the drawing's xrefs sync.
                        androidx.lifecycle.LiveData currentItem = editorFragment.getEditorViewModel().currentItemLive;
                        currentItem.observe(editorFragment.getViewLifecycleOwner(), new FunctionWrapper(2, new EditorObserver(editorFragment, 20)));
                        FrameLayout hintsContainer = editorFragment.getBinding().hintsContainer;
                        // The overlay is built over the hints container and given the editor view
                        // model before the engine is told the tap label extents.
                        CanvasHintOverlay overlay = new CanvasHintOverlay(hintsContainer);
                        overlay.viewModel = editorFragment.getEditorViewModel();
                        DrawingViewModel drawingViewModel = editorFragment.getEditorViewModel();
                        Size labelExtents = (Size) overlay.labelExtents;
                        Intrinsics.checkNotNullParameter(labelExtents, "size");
                        // The label extents reach the engine only when a canvas engine exists. The
                        // width and height come from the overlay's label size.
                        if (drawingViewModel.canvasEngine != null) {
                            TouchHeadupDisplay.INSTANCE.setAvailableTapLabelExtents(labelExtents.getWidth(), labelExtents.getHeight(),
                                    ProgressCallback.TEXT_EXTENTS_SUCCESS_2, EngineLogAction.TEXT_EXTENTS_ERROR_2);
                        }
                        // From here on, hint colours, canvas hints and error hints reach the
                        // screen.
                        editorFragment.hintOverlay = overlay;
                        return unit;
                    }
                // Moves the canvas hint. A null point removes the hint view. Otherwise the view is
                // added at child index 0, behind the container's other children, when it is not
                // already attached, and then placed. For example, point (120, 40) moves the hint
                // to x 120, y 40.
                case 12:
                    {
                        Point point = (Point) value;
                        CanvasHintOverlay overlay = editorFragment.hintOverlay;
                        if (overlay != null) {
                            ViewGroup container = (FrameLayout) overlay.container;
                            View canvasHint = (View) overlay.canvasHint;
                            if (point == null) {
                                container.removeView(canvasHint);
                            } else {
                                Intrinsics.checkNotNullExpressionValue(canvasHint, "onCanvasHint");
                                // The child-index check keeps the hint from being added twice;
                                // adding a view that already has a parent throws.
                                if (container.indexOfChild(canvasHint) == -1) {
                                    container.addView(canvasHint, 0, new FrameLayout.LayoutParams(-2, -2));
                                }
                                canvasHint.setX(point.x);
                                canvasHint.setY(point.y);
                            }
                        }
                        return unit;
                    }
                // Shows the error hint with a shake, but only when it is not already in the
                // container, so repeat errors during a shake are ignored. A null point throws at
                // the check below.
                case 13:
                    {
                        Point point = (Point) value;
                        CanvasHintOverlay overlay = editorFragment.hintOverlay;
                        if (overlay != null) {
                            ViewGroup container = (FrameLayout) overlay.container;
                            Intrinsics.checkNotNull(point);
                            View errorHint = (View) overlay.errorHint;
                            Intrinsics.checkNotNullExpressionValue(errorHint, "onCanvasErrorHint");
                            if (container.indexOfChild(errorHint) == -1) {
                                // The error hint goes on top of the other children, in contrast to
                                // the canvas hint, which goes at index 0.
                                container.addView(errorHint, -1, new FrameLayout.LayoutParams(-2, -2));
                                // Centres the hint on the point horizontally. The half width is
                                // integer division, so x 200 with width 81 gives 200 − 40 = 160.
                                errorHint.setX((float) point.x - ((Size) overlay.errorHintSize).getWidth() / 2);
                                errorHint.setY(point.y);
                                // Shakes the hint 30 pixels left over 500 ms with the oscillating
                                // interpolator. The listener gets the overlay so it can act on it
                                // when the animation ends.
                                errorHint.animate().xBy(-30.0F).setInterpolator(new OscillatingInterpolator()).setDuration(500L)
                                        .setListener(new MultiAnimatorListener(0, overlay)).start();
                            }
                        }
                        return unit;
                    }
                // A true flag marks the tokenization manager as running, refreshes subscription
                // analytics, and posts a license error screen to errorLive. False does nothing,
                // and null throws.
                case 14:
                    {
                        Boolean flag = (Boolean) value;
                        DrawingViewModel drawingViewModel = editorFragment.getEditorViewModel();
                        Intrinsics.checkNotNull(flag);
                        if (flag) {
                            drawingViewModel.tokenizationManager.runningState.j(Boolean.TRUE);
                            drawingViewModel.analyticsManager.updateSubscriptionProperties();
                            boolean hasUnsavedChanges = drawingViewModel.getHasUnsavedChanges();
                            // The unsaved-change type needs an editable drawing and either
                            // unsaved or pending changes. A view-only drawing always gets the
                            // no-unsaved-change type.
                            LicenseErrorType licenseErrorType = drawingViewModel.canvasMode instanceof app.cloud2.DirectEditMode && (hasUnsavedChanges || drawingViewModel.hasPendingCollaborationChanges())
                                    ? LicenseErrorType.CANVAS_UNSAVED_CHANGE
                                    : LicenseErrorType.CANVAS_NO_UNSAVED_CHANGE;
                            // The posted event is the same TargetAction that handleScreen turns
                            // into a license error dialog. Its second argument is the offline
                            // state.
                            androidx.lifecycle.k0_2 licenseErrorEvent = drawingViewModel.errorLive;
                            // Offline is the negation of the connectivity monitor's connected
                            // flag, so a connected device gives false.
                            boolean offline = !drawingViewModel.connectivityMonitor.connected;
                            TargetAction licenseErrorScreen = new TargetAction(licenseErrorType, offline);
                            licenseErrorEvent.postValue(new ValueFlagEvent(licenseErrorScreen));
                        }
                        return unit;
                    }
                // A true flag reopens the drawing from the fragment's own arguments. When the
                // fragment has no arguments, nothing happens.
                case 15:
                    {
                        Boolean flag = (Boolean) value;
                        Intrinsics.checkNotNull(flag);
                        if (flag) {
                            Bundle arguments = editorFragment.getArguments();
                            if (arguments != null) {
                                editorFragment.getEditorViewModel().reopenDrawing(arguments);
                            }
                        }
                        return unit;
                    }
                // Dialog and navigation screens; see handleScreen.
                case 16:
                    return handleScreen(value);
                // Applies a new editor state through the layout controller. Both the state and the
                // controller must be present, or this case throws.
                case 17:
                    {
                        EditorState editorState = (EditorState) value;
                        Intrinsics.checkNotNull(editorState);
                        EditorLayoutController canvasStateManager = editorFragment.canvasStateManager;
                        if (canvasStateManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("canvasStateManager");
                            throw null;
                        }
                        canvasStateManager.applyEditorState(editorState);
                        return unit;
                    }
                // Builds the top-bar binding from the editor's root view. Close and topbar are
                // required, and missingId names whichever was not found, for example R.id.topbar
                // when close exists but the toolbar does not. The fileName lookup is not checked,
                // so that field can be null.
                case 18:
                    {
                        Intrinsics.checkNotNullParameter((View) value, "it");
                        EditorFragment.Companion companion = EditorFragment.Companion;
                        View root = editorFragment.getBinding().root;
                        int missingId = R.id.close;
                        ImageView close = (ImageView) pe.d_2.w(root, R.id.close);
                        if (close != null) {
                            TextView fileName = (TextView) pe.d_2.w(root, R.id.fileName);
                            Toolbar toolbar = (Toolbar) pe.d_2.w(root, R.id.topbar);
                            if (toolbar != null) {
                                return new TopbarBinding(root, close, fileName, toolbar);
                            }
                            missingId = R.id.topbar;
                        }
                        // The message carries the full resource name of the missing id, which is
                        // easier to trace than the raw int.
                        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
                        throw new NullPointerException(message);
                    }
                // Builds the trace visor binding. Seven views are checked in order, and missingId
                // is advanced before each lookup, so the exception names the first one absent.
                // traceVisor, visorDivider and visorTitle must exist but are not passed into the
                // binding.
                default:
                    {
                        Intrinsics.checkNotNullParameter((View) value, "it");
                        EditorFragment.Companion companion = EditorFragment.Companion;
                        View root = editorFragment.getBinding().root;
                        int missingId = R.id.avatar;
                        AvatarBundleView avatar = (AvatarBundleView) pe.d_2.w(root, R.id.avatar);
                        if (avatar != null) {
                            missingId = R.id.space;
                            View space = pe.d_2.w(root, R.id.space);
                            if (space != null) {
                                missingId = R.id.traceClose;
                                ImageView traceClose = (ImageView) pe.d_2.w(root, R.id.traceClose);
                                if (traceClose != null) {
                                    missingId = R.id.traceSettings;
                                    FrameLayout traceSettings = (FrameLayout) pe.d_2.w(root, R.id.traceSettings);
                                    if (traceSettings != null) {
                                        missingId = R.id.traceVisor;
                                        if ((LinearLayout) pe.d_2.w(root, R.id.traceVisor) != null) {
                                            missingId = R.id.visorDivider;
                                            if (pe.d_2.w(root, R.id.visorDivider) != null) {
                                                missingId = R.id.visorTitle;
                                                if ((TextView) pe.d_2.w(root, R.id.visorTitle) != null) {
                                                    return new TraceVisorBinding(root, avatar, space, traceClose, traceSettings);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
                        throw new NullPointerException(message);
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws the caught object, so this throw is never reached. It only
            // lets the method end without a return value. Checked exceptions pass through without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from invoke without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does not check anything, and the original throwable is
        // thrown whatever its type.
        throw (T) thrown;
    }
}
