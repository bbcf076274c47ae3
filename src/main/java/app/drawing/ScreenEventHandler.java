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
import com.evrinex.autocadws.data.prefs.AppPreferences;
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

import app.attachimage.AttachImageViewModel;
import app.canvas.CanvasListener;
import view.binding.CadViewBinding;
import app.canvas.CanvasRenderer;
import app.cad.canvas.CanvasViewModel;
import app.cad.command.HeadupDisplayWindow;
import app.command.WindowType;
import app.analytics.AnalyticsReporter;
import app.common.CanvasFragmentCallbacks;
import app.common.Event;
import app.common.EventObserver;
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
import app.dialogs.LicenseErrorType;
import app.dialogs.SaveBlockedDialog;
import app.dialogs.SaveChangesDialog;
import app.dialogs.SaveFailedDialog;
import app.dialogs.SaveOfflineDialogFragment;
import app.editor.CanvasMode;
import app.editor.CloseEditorScreen;
import app.cloud2.DialogAction;
import app.editor.DispatcherProvider;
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
import app.editor.LicenseErrorScreen;
import app.editor.NavigationScreen;
import app.editor.OpenDrawingScreen;
import app.editor.OpenFileErrorScreen;
import app.editor.OpenTraceScreen;
import app.editor.OpenUrlScreen;
import app.editor.PlotToPdfScreen;
import app.editor.PricingScreen;
import app.editor.ReturnToRootScreen;
import app.editor.SaveBlockedScreen;
import app.editor.SaveDrawingScreen;
import app.editor.SaveFailedAction;
import app.editor.SaveFailedOfflineScreen;
import app.cloud2.SaveTrigger;
import app.editor.SnackbarMessage;
import app.editor.TopBarItem;
import app.editor.TopBarItemState;
import app.editor.TraceOpenFailedScreen;
import app.editor.VersionConflictScreen;
import app.editor.WirelessSettingsScreen;
import app.engine.Drawing;
import app.canvas.EngineLogAction;
import app.canvas.ProgressCallback;
import app.ixvarex.IxvaRexDialog;
import app.filebrowser.ErrorSource;
import app.filemanager.MenuItemStateObserver;
import app.filemanager.OpenFileError;
import app.filemanager.OpenFileErrorDialog;
import app.settings.flags.FeatureFlag;
import app.flags.FeatureFlagProvider;
import app.infobar.InfoBarMessageManager;
import app.infobar.MessageType;
import app.input.CanvasHintOverlay;
import app.clicks.DynamicInputDialog;
import app.clicks.MultiAnimatorListener;
import app.clicks.OscillatingInterpolator;
import app.observers.ObserverAdapter;
import app.pager.OffsetPageTransformer;
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType;
import adapters.SettingsPagerAdapter;
import app.prefs.AppSettings;
import app.pricing.BannerType;
import app.pricing.PricingPageFragment;
import app.session.SessionProvider;
import app.signin.LoginFragment;
import app.signin.SignInViewModel;
import app.snackbar.SnackbarUtils;
import stitch.FindStitchFragment;
import stitch.PlotContainerFragment;
import app.tabs.TabTitleStrategy;
import app.actions.TraceActionContinuation;
import app.trace.TraceOpenSource;
import app.utils.IntentUtils;

/**
 * One class serves many callbacks. index picks the branch in invoke, and value is cast to the type
 * that branch expects: Boolean, LabelColors, Point, String, a screen object, a View and so on.
 * Pairing an index with the wrong value type fails with ClassCastException. Index 18 and every
 * unlisted index return a view binding; all others return Unit.
 */
public final class ScreenEventHandler extends Lambda implements Function1 {
    public final int index;
    public final EditorFragment fragment;

    public ScreenEventHandler(EditorFragment fragment, int index) {
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Handles one screen object; each type opens its own dialog, fragment, activity or message. A
     * type not listed does nothing and still returns Unit. A null screen throws from the check
     * below.
     */
    private Object handleScreen(Object screenObject) {
        DialogAction action = (DialogAction) screenObject;
        Intrinsics.checkNotNullParameter(action, "screen");
        boolean isOpenDrawing = action instanceof OpenDrawingScreen;
        EditorFragment editorFragment = this.fragment;
        if (isOpenDrawing) {
            // The canvas fragment must already be set, or this throws
            // UninitializedPropertyAccessException. The renderer is marked not running before the
            // editor is left; a null renderer is skipped.
            CanvasFragment canvas = editorFragment.canvasFragment;
            if (canvas == null) {
                Intrinsics.throwUninitializedPropertyAccessException("canvas");
                throw null;
            }
            CanvasRenderer renderer = ((CadViewBinding) canvas.binding.getValue(canvas, CanvasFragment.delegatedProperties[0])).cadView.renderer;
            if (renderer != null) {
                renderer.running = false;
            }
            // The tag must match the one used in the IxvaRexPagesScreen branch; renaming
            // either one breaks this lookup.
            androidx.fragment.app.DialogFragment ixvaRexDialog = (androidx.fragment.app.DialogFragment) editorFragment.getChildFragmentManager()
                    .findFragmentByTag("IxvaRexDialog");
            if (ixvaRexDialog != null) {
                ixvaRexDialog.dismiss();
            }
            // There are two ways to open another drawing. Inside a parent fragment, a new
            // EditorFragment built from the screen's arguments goes into R.id.fileManagerContent
            // under the tag and name "CanvasActivity". Without a parent, the activity's back press
            // is used instead.
            Fragment parentFragment = editorFragment.getParentFragment();
            if (parentFragment != null) {
                try {
                    parentFragment.getChildFragmentManager().P();
                    FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
                    EditorFragment.Companion companion = EditorFragment.Companion;
                    Bundle extras = ((OpenDrawingScreen) action).arguments;
                    companion.getClass();
                    EditorFragment newFragment = EditorFragment.Companion.newInstance(extras);
                    transaction.k();
                    transaction.g(R.id.fileManagerContent, newFragment, "CanvasActivity", 1);
                    transaction.c("CanvasActivity");
                    transaction.e(false);
                } catch (IllegalStateException exception) {
                    String simpleName = parentFragment.getClass().getSimpleName();
                    boolean visible = parentFragment.isVisible();
                    androidx.lifecycle.s_2 state = parentFragment.getLifecycle().b();
                    wu.e_2.m(av.c_2.a, exception, simpleName + " " + state + " isVisible?: " + visible);
                }
            } else {
                // The back callback is given false before the activity back press, in the same
                // order as in the CloseEditorScreen branch.
                c.t_2 backPressedCallback = editorFragment.backPressedCallback;
                if (backPressedCallback != null) {
                    backPressedCallback.b(false);
                }
                c.p_2 activity = editorFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        } else if (action instanceof OpenFileErrorScreen) {
            OpenFileErrorDialog.Companion companion = OpenFileErrorDialog.Companion;
            OpenFileError error = ((OpenFileErrorScreen) action).error;
            ErrorSource errorSource = ErrorSource.EDITOR;
            companion.getClass();
            OpenFileErrorDialog.Companion.newInstance(error, errorSource).n(editorFragment.getChildFragmentManager(), "OpenFileErrorDialog");
        } else if (action instanceof VersionConflictScreen) {
            FileConflictDialogFragment.Companion companion = FileConflictDialogFragment.Companion;
            VersionConflictScreen conflict = (VersionConflictScreen) action;
            CloudStorageVersion remoteVersion = conflict.remoteVersion;
            CloudStorageVersion localVersion = conflict.localVersion;
            companion.getClass();
            // Both versions must be non-null; the check throws before any dialog is built.
            Intrinsics.checkNotNullParameter(remoteVersion, "remoteVersion");
            Intrinsics.checkNotNullParameter(localVersion, "localVersion");
            FileConflictDialogFragment fileConflictDialogFragment = new FileConflictDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("REMOTE_VERSION_KEY", remoteVersion);
            bundle.putParcelable("LOCAL_VERSION_KEY", localVersion);
            fileConflictDialogFragment.setArguments(bundle);
            fileConflictDialogFragment.n(editorFragment.getChildFragmentManager(), "OpenDrawingConflictDialog");
        } else if (action instanceof SaveDrawingScreen) {
            SaveChangesDialog.Companion companion = SaveChangesDialog.Companion;
            SaveTrigger saveTrigger = ((SaveDrawingScreen) action).saveTrigger;
            companion.getClass();
            SaveChangesDialog saveChangesDialog = new SaveChangesDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("SAVE_TRIGGER_KEY", saveTrigger);
            saveChangesDialog.setArguments(bundle);
            saveChangesDialog.n(editorFragment.getChildFragmentManager(), "SaveDrawingDialog");
        } else if (action instanceof PlotToPdfScreen) {
            PlotContainerFragment.Companion.getClass();
            // PlotContainerFragment.instance is shared across calls. It is created on first use,
            // and the same object is handed over every time after that.
            PlotContainerFragment plotContainerFragment = PlotContainerFragment.instance;
            if (plotContainerFragment == null) {
                plotContainerFragment = new PlotContainerFragment();
                PlotContainerFragment.instance = plotContainerFragment;
            }
            plotContainerFragment.n(editorFragment.getChildFragmentManager(), "PlotToPDFStitchView");
        } else if (action instanceof IxvaRexAction) {
            DalreLixFragment.Companion companion = DalreLixFragment.Companion;
            DalreLixDialogData dalreLixDialogData = ((IxvaRexAction) action).data;
            companion.getClass();
            DalreLixFragment dalreLixFragment = new DalreLixFragment();
            Bundle bundle = new Bundle();
            DalreLixDialogData.Companion.getClass();
            // The data crosses the bundle as a JSON string under intro_dialog_data, so it must be
            // something Gson can serialize.
            String json = new Gson().toJson(dalreLixDialogData);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            bundle.putString("intro_dialog_data", json);
            dalreLixFragment.setArguments(bundle);
            // The listener is set on this instance only; it is not part of the arguments bundle.
            dalreLixFragment.listener = new InfoBarActionHandler(editorFragment);
            dalreLixFragment.n(editorFragment.getChildFragmentManager(), "DalreLixDialogFragment");
        } else if (action instanceof DrawingOptionsAction) {
            DrawingOptionsAction drawingOptionsAction = (DrawingOptionsAction) action;
            boolean disablePlot = drawingOptionsAction.disablePlot;
            // inline posts a Pair of TRUE and disablePlot to drawingOptionsRequest, which case 11
            // binds to EditorObserver 9. Otherwise a bottom sheet gets the file name and the plot
            // flag.
            if (drawingOptionsAction.inline) {
                editorFragment.getDrawingViewModel().drawingOptionsRequest.m(new Pair(Boolean.TRUE, disablePlot));
            } else {
                DrawingOptionsBottomSheetDialogFragment.Companion companion = DrawingOptionsBottomSheetDialogFragment.Companion;
                String fileName = drawingOptionsAction.fileName;
                companion.getClass();
                DrawingOptionsBottomSheetDialogFragment drawingOptionsBottomSheetDialogFragment = new DrawingOptionsBottomSheetDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("FILE_NAME", fileName);
                bundle.putBoolean("DISABLE_PLOT", disablePlot);
                drawingOptionsBottomSheetDialogFragment.setArguments(bundle);
                drawingOptionsBottomSheetDialogFragment.n(editorFragment.getChildFragmentManager(), "DrawingOptionsBottomSheetDialogFragment");
            }
        } else if (action instanceof SaveFailedAction) {
            new SaveFailedDialog().n(editorFragment.getChildFragmentManager(), "SaveFailedDialog");
        } else if (action instanceof SaveFailedOfflineScreen) {
            SaveOfflineDialogFragment.Companion companion = SaveOfflineDialogFragment.Companion;
            SaveTrigger saveTrigger = ((SaveFailedOfflineScreen) action).saveTrigger;
            companion.getClass();
            // saveTrigger must be non-null here, unlike the save-changes and save-blocked
            // branches, which pass it on unchecked.
            Intrinsics.checkNotNullParameter(saveTrigger, "saveTrigger");
            SaveOfflineDialogFragment saveOfflineDialogFragment = new SaveOfflineDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("SAVE_TRIGGER_KEY", saveTrigger);
            saveOfflineDialogFragment.setArguments(bundle);
            saveOfflineDialogFragment.n(editorFragment.getChildFragmentManager(), "SaveFailedOfflineDialog");
        } else if (action instanceof SaveBlockedScreen) {
            SaveBlockedDialog.Companion companion = SaveBlockedDialog.Companion;
            SaveTrigger saveTrigger = ((SaveBlockedScreen) action).saveTrigger;
            companion.getClass();
            SaveBlockedDialog saveBlockedDialog = new SaveBlockedDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("SAVE_TRIGGER_KEY", saveTrigger);
            saveBlockedDialog.setArguments(bundle);
            saveBlockedDialog.n(editorFragment.getChildFragmentManager(), "SaveBlockedDialog");
        } else if (action instanceof DynamicInputScreen) {
            // Only one DynamicInputDialog at a time. A repeat screen while one is registered under
            // this tag is ignored.
            if (editorFragment.getChildFragmentManager().findFragmentByTag("DynamicInputDialog") == null) {
                DynamicInputDialog.Companion companion = DynamicInputDialog.Companion;
                int activeWindow = ((DynamicInputScreen) action).activeWindow;
                companion.getClass();
                DynamicInputDialog dynamicInputDialog = new DynamicInputDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("ACTIVE_WINDOW", activeWindow);
                dynamicInputDialog.setArguments(bundle);
                dynamicInputDialog.n(editorFragment.getChildFragmentManager(), "DynamicInputDialog");
            }
        } else if (action instanceof DynamicInputUnavailableScreen) {
            new DynamicInputInvalidDialog().n(editorFragment.getChildFragmentManager(), "DynamicInputNotAvailableDialog");
        } else if (action instanceof IxvaRexPagesScreen) {
            IxvaRexDialog.Companion companion = IxvaRexDialog.Companion;
            List pages = ((IxvaRexPagesScreen) action).pages;
            companion.getClass();
            IxvaRexDialog ixvaRexDialog = new IxvaRexDialog();
            Bundle bundle = new Bundle();
            // putParcelableArrayList needs an ArrayList, so the pages are copied into one; every
            // element must be a Parcelable.
            bundle.putParcelableArrayList("PAGES", new ArrayList<>((Collection) pages));
            ixvaRexDialog.setArguments(bundle);
            ixvaRexDialog.n(editorFragment.getChildFragmentManager(), "IxvaRexDialog");
        } else if (action instanceof LicenseErrorScreen) {
            LicenseErrorDialog.Companion companion = LicenseErrorDialog.Companion;
            LicenseErrorScreen licenseErrorScreen = (LicenseErrorScreen) action;
            LicenseErrorType licenseErrorType = licenseErrorScreen.type;
            boolean offline = licenseErrorScreen.offline;
            companion.getClass();
            LicenseErrorDialog.Companion.newInstance(licenseErrorType, offline).n(editorFragment.getChildFragmentManager(), LicenseErrorDialog.TAG);
        } else if (action instanceof CloseEditorScreen) {
            CanvasFragment canvas = editorFragment.canvasFragment;
            if (canvas == null) {
                Intrinsics.throwUninitializedPropertyAccessException("canvas");
                throw null;
            }
            CanvasRenderer renderer = ((CadViewBinding) canvas.binding.getValue(canvas, CanvasFragment.delegatedProperties[0])).cadView.renderer;
            if (renderer != null) {
                renderer.running = false;
            }
            c.t_2 backPressedCallback = editorFragment.backPressedCallback;
            if (backPressedCallback != null) {
                backPressedCallback.b(false);
            }
            try {
                editorFragment.requireActivity().onBackPressed();
            } catch (IllegalStateException exception) {
                boolean visible = editorFragment.isVisible();
                androidx.lifecycle.s_2 state = editorFragment.getLifecycle().b();
                wu.e_2.m(av.c_2.a, exception, EditorFragment.class.getSimpleName() + " " + state + " isVisible?: " + visible);
                editorFragment.requireActivity().getSupportFragmentManager().O();
            }
        } else if (action instanceof ReturnToRootScreen) {
            // Sign-in state is reset before navigateToRoot is set. Then a new LoginFragment goes
            // into R.id.rootContent under the tag ROOT.
            SignInViewModel signInViewModel = (SignInViewModel) editorFragment.signInViewModel.getValue();
            signInViewModel.resetState();
            signInViewModel.navigateToRoot.m(Boolean.TRUE);
            FragmentManager supportFragmentManager = editorFragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
            transaction.k();
            transaction.j(R.id.rootContent, new LoginFragment(), "ROOT");
            transaction.e(false);
        } else if (action instanceof PricingScreen) {
            // requireParentFragment throws IllegalStateException when the editor has no parent
            // fragment. The OpenDrawingScreen branch falls back to a back press in that case; this
            // branch does not.
            FragmentManager childFragmentManager = editorFragment.requireParentFragment().getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
            PricingPageFragment.Companion companion = PricingPageFragment.Companion;
            PricingScreen pricingScreen = (PricingScreen) action;
            String entryPoint = pricingScreen.entryPoint;
            BannerType bannerType = pricingScreen.bannerType;
            companion.getClass();
            PricingPageFragment pricingPageFragment = PricingPageFragment.Companion.newInstance(bannerType, entryPoint);
            transaction.k();
            transaction.g(R.id.fileManagerContent, pricingPageFragment, "PricingPageFragment", 1);
            transaction.c("PricingPageFragment");
            transaction.e(false);
        } else if (action instanceof IntentAction) {
            editorFragment.startActivity(((IntentAction) action).intent);
        } else if (action instanceof DisplaySettingsScreen) {
            editorFragment.startActivity(new Intent("android.settings.DISPLAY_SETTINGS"));
        } else if (action instanceof ExternalPageScreen) {
            IntentUtils.openExternalPage(editorFragment, 1, ExternalPage.CANVAS, true);
        } else if (action instanceof NavigationScreen) {
            EditorFragment.handleNavigation(editorFragment, ((NavigationScreen) action).destination);
        } else if (action instanceof ExternalAppScreen) {
            Context context = editorFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            IntentUtils.launchExternal(context, ((ExternalAppScreen) action).target);
        } else if (action instanceof OpenUrlScreen) {
            Context context = editorFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            String url = ((OpenUrlScreen) action).url;
            // url must be non-null; the check throws before the intent is built.
            Intrinsics.checkNotNullParameter(url, "url");
            Intent intent = IntentUtils.createBrowserIntent(context, url);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. The Custom Tabs opt-out extra set to
            // true asks for the page to open outside a Custom Tab.
            intent.addFlags(268435456);
            intent.putExtra("android.support.customtabs.extra.user_opt_out", true);
            context.startActivity(intent);
        } else if (action instanceof WirelessSettingsScreen) {
            editorFragment.requireContext().startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        } else if (action instanceof OpenTraceScreen) {
            EditorFragment.Companion companion = EditorFragment.Companion;
            editorFragment.getTraceViewModel().openTrace(((OpenTraceScreen) action).trace, TraceOpenSource.TAP_ON_TRACE);
        } else if (action instanceof TraceOpenFailedScreen) {
            DrawingViewModel drawingViewModel = editorFragment.getDrawingViewModel();
            // The last argument, 4, matches the call in case 7 except for that value, which is 6
            // there.
            InfoBarMessageManager.showMessage(drawingViewModel.infoBarManager, MessageType.MULTI_USER_MARKUP_TRACE_OPEN_FAILED,
                    drawingViewModel.appContext.getString(R.string.shareLink_ACC_markupTraceOpenFailed_detail), null, 4);
        } else if (action instanceof FindSettingsScreen) {
            FindStitchFragment.Companion companion = FindStitchFragment.Companion;
            FindSettingsScreen findSettingsScreen = (FindSettingsScreen) action;
            String findWhereOption = findSettingsScreen.findWhereOption;
            String findText = findSettingsScreen.findText;
            companion.getClass();
            FindStitchFragment findStitchFragment = new FindStitchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("FIND_WHERE_OPTION_KEY", findWhereOption);
            bundle.putString("FIND_TEXT_KEY", findText);
            findStitchFragment.setArguments(bundle);
            findStitchFragment.n(editorFragment.getChildFragmentManager(), "FindSettingStitchView");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            int which = this.index;
            Unit shown = null;
            Unit unit = Unit.INSTANCE;
            EditorFragment editorFragment = this.fragment;
            switch (which) {
                case 0:
                    // A null Boolean throws when unboxed; only true acts. The rail is highlighted,
                    // and a runnable is posted to it 1300 ms later.
                    if ((Boolean) value) {
                        EditorFragment.Companion companion = EditorFragment.Companion;
                        PalettesRail palettesRail = editorFragment.getBinding().palettes;
                        palettesRail.setHighlighted(true);
                        palettesRail.postDelayed(new androidx.lifecycle.n0_2(2, palettesRail), 1300L);
                    }
                    return unit;
                case 1:
                    {
                        LabelColors colors = (LabelColors) value;
                        CanvasHintOverlay overlay = editorFragment.hintOverlay;
                        // With no overlay yet the colors are dropped. Both labels always get the
                        // same background and text pair.
                        if (overlay != null) {
                            int backgroundColor = colors.backgroundColor;
                            int textColor = colors.textColor;
                            TextView primaryLabel = ((HintLabelBinding) overlay.primaryBinding).label;
                            primaryLabel.setBackgroundColor(backgroundColor);
                            primaryLabel.setTextColor(textColor);
                            TextView secondaryLabel = ((HintLabelBinding) overlay.secondaryBinding).label;
                            secondaryLabel.setBackgroundColor(backgroundColor);
                            secondaryLabel.setTextColor(textColor);
                        }
                        return unit;
                    }
                case 2:
                    {
                        InfoBarFields fields = (InfoBarFields) value;
                        EditorFragment.Companion companion = EditorFragment.Companion;
                        // setData receives the value even when it is null. The analytics, state
                        // and settings work below runs only for a non-null bar.
                        editorFragment.getBinding().infoBar.setData(fields);
                        if (fields != null) {
                            DrawingViewModel drawingViewModel = editorFragment.getDrawingViewModel();
                            MessageType messageType = fields.message.type;
                            Intrinsics.checkNotNullParameter(messageType, "messageType");
                            AnalyticsReporter analytics = drawingViewModel.analytics;
                            analytics.getClass();
                            String typeName;
                            // The label is chosen by the enum's ordinal, so it follows the
                            // declaration order of MessageType. Inserting or reordering a constant
                            // silently relabels every later one in analytics. Any ordinal above 25
                            // throws NoWhenBranchMatchedException out of this observer. These 26
                            // cases must stay in step with the enum.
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
                            LinkedHashMap map = bo.c0_2.G(new Pair("Type", typeName));
                            analytics.reportView(R.string.event_key_dialog_info_bar_load, AnalyticsEnums.viewType.dialog, map);
                            // The manager's hidden flag is cleared before the editor state is
                            // updated.
                            drawingViewModel.infoBarManager.status.hidden = false;
                            // Only the fifth argument differs between this call and the one in the
                            // null branch below: true after a bar is shown, false when fields is
                            // null. The rest comes from the current state with the same 239 in
                            // both calls.
                            drawingViewModel.setState(EditorState.copy(drawingViewModel.getState(), false, false, false, false, true, null, false, 239));
                            // The settings flag is written only for the subscription benefit
                            // message; other types leave settings alone.
                            if (messageType == MessageType.SUBSCRIPTION_BENEFIT) {
                                AppSettings settings = drawingViewModel.settings;
                                settings.subscriptionBenefitShown.setValue(settings, AppSettings.delegatedProperties[28], true);
                            }
                            // shown is a marker. It stays null only when fields is null, and that
                            // triggers the state reset below.
                            shown = unit;
                        }
                        if (shown == null) {
                            DrawingViewModel drawingViewModel = editorFragment.getDrawingViewModel();
                            drawingViewModel.setState(EditorState.copy(drawingViewModel.getState(), false, false, false, false, false, null, false, 239));
                        }
                        return unit;
                    }
                case 3:
                    {
                        SnackbarMessage message = (SnackbarMessage) value;
                        // The message must be non-null; it is shown over canvasContainer.
                        Intrinsics.checkNotNullParameter(message, "it");
                        EditorFragment.Companion companion = EditorFragment.Companion;
                        FrameLayout canvasContainer = editorFragment.getBinding().canvasContainer;
                        Intrinsics.checkNotNullExpressionValue(canvasContainer, "canvasContainer");
                        SnackbarUtils.showSnackbar(canvasContainer, message, null, 2);
                        return unit;
                    }
                case 4:
                    {
                        String distance = (String) value;
                        // The measured distance must be non-null. It is passed on as a String and
                        // not parsed here.
                        Intrinsics.checkNotNullParameter(distance, "it");
                        DrawingViewModel drawingViewModel = editorFragment.getDrawingViewModel();
                        DispatcherProvider dispatchers = drawingViewModel.dispatchers;
                        Integer messageRes = R.string.leica_distance_not_in_focus;
                        androidx.lifecycle.h0_2 messageEvent = drawingViewModel.messageEvent;
                        androidx.lifecycle.h0_2 secondaryHudWindow = drawingViewModel.secondaryHudWindow;
                        AnalyticsReporter analytics = drawingViewModel.analytics;
                        androidx.lifecycle.h0_2 primaryHudWindow = drawingViewModel.primaryHudWindow;
                        // Routing order matters. An active primary window with a value wins over
                        // the secondary one. Only when neither is active do the non-dismissed
                        // windows below decide. In these two active branches, a window that is not
                        // a line-edit window posts the not-in-focus message and reports a failed
                        // update. The fallback reports failure without a message.
                        if (drawingViewModel.primaryHudActive && primaryHudWindow.e() != null) {
                            HeadupDisplayWindow window = (HeadupDisplayWindow) primaryHudWindow.e();
                            if ((window != null ? window.windowType : null) == WindowType.LINE_EDIT_WINDOW) {
                                drawingViewModel.primaryDistance.j(distance);
                                analytics.getClass();
                                analytics.reportOperation(AnalyticsEnums.component.none,
                                        R.string.event_key_operation_leica_disto_measurement_update,
                                        AnalyticsEnums.operationStatus.success, null);
                            } else {
                                messageEvent.j(new Event(messageRes));
                                analytics.getClass();
                                analytics.reportOperation(AnalyticsEnums.component.none,
                                        R.string.event_key_operation_leica_disto_measurement_update,
                                        AnalyticsEnums.operationStatus.fail, null);
                            }
                        } else if (drawingViewModel.secondaryHudActive && secondaryHudWindow.e() != null) {
                            HeadupDisplayWindow window = (HeadupDisplayWindow) secondaryHudWindow.e();
                            if ((window != null ? window.windowType : null) == WindowType.LINE_EDIT_WINDOW) {
                                drawingViewModel.secondaryDistance.j(distance);
                                analytics.getClass();
                                analytics.reportOperation(AnalyticsEnums.component.none,
                                        R.string.event_key_operation_leica_disto_measurement_update,
                                        AnalyticsEnums.operationStatus.success, null);
                            } else {
                                messageEvent.j(new Event(messageRes));
                                analytics.getClass();
                                analytics.reportOperation(AnalyticsEnums.component.none,
                                        R.string.event_key_operation_leica_disto_measurement_update,
                                        AnalyticsEnums.operationStatus.fail, null);
                            }
                        } else {
                            // Fallback: the distance goes to the primary side only when the
                            // primary window is not dismissed and is a line-edit window while the
                            // secondary is not one. The next block is the mirror case. When both
                            // or neither are line-edit windows, no work is started and a failure
                            // is reported.
                            HeadupDisplayWindow primaryWindow = (HeadupDisplayWindow) primaryHudWindow.e();
                            if (primaryWindow != null && !primaryWindow.dismissed) {
                                HeadupDisplayWindow primaryCurrent = (HeadupDisplayWindow) primaryHudWindow.e();
                                WindowType primaryType = primaryCurrent != null ? primaryCurrent.windowType : null;
                                WindowType lineEdit = WindowType.LINE_EDIT_WINDOW;
                                if (primaryType == lineEdit) {
                                    HeadupDisplayWindow secondaryCurrent = (HeadupDisplayWindow) secondaryHudWindow.e();
                                    if ((secondaryCurrent != null ? secondaryCurrent.windowType : null) != lineEdit) {
                                        // The view model's scope and the io dispatcher are handed
                                        // over. The last ListFolderCoroutine argument is 0 here
                                        // and 1 in the secondary case below, and the early return
                                        // skips the failure report.
                                        bp.f0_2.w(ViewModelKt.getViewModelScope(drawingViewModel), dispatchers.io, 0,
                                                new ListFolderCoroutine(drawingViewModel, distance, null, 0), 2);
                                        return unit;
                                    }
                                }
                            }
                            HeadupDisplayWindow secondaryWindow = (HeadupDisplayWindow) secondaryHudWindow.e();
                            if (secondaryWindow != null && !secondaryWindow.dismissed) {
                                HeadupDisplayWindow primaryCurrent = (HeadupDisplayWindow) primaryHudWindow.e();
                                WindowType primaryType = primaryCurrent != null ? primaryCurrent.windowType : null;
                                WindowType lineEdit = WindowType.LINE_EDIT_WINDOW;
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
                            analytics.reportOperation(AnalyticsEnums.component.none,
                                    R.string.event_key_operation_leica_disto_measurement_update,
                                    AnalyticsEnums.operationStatus.fail, null);
                        }
                        return unit;
                    }
                case 5:
                    {
                        boolean focused = (Boolean) value;
                        EditorFragment.Companion companion = EditorFragment.Companion;
                        editorFragment.getBinding().toolbar.setCommandLineFocus(focused);
                        return unit;
                    }
                case 6:
                    {
                        CanvasMode canvasMode = (CanvasMode) value;
                        EditorFragment.Companion companion = EditorFragment.Companion;
                        ToolbarView toolbarView = editorFragment.getBinding().toolbar;
                        // A null mode throws here rather than reaching the toolbar.
                        Intrinsics.checkNotNull(canvasMode);
                        toolbarView.setCanvasMode(canvasMode);
                        return unit;
                    }
                case 7:
                    {
                        Boolean flag = (Boolean) value;
                        // A null flag is ignored. True shows the license verification message, and
                        // false dismisses that same message type.
                        if (flag != null) {
                            if (flag) {
                                InfoBarMessageManager.showMessage(editorFragment.getDrawingViewModel().infoBarManager, MessageType.TFLEX_LICENSE_VERIFICATION_ERROR, null, null, 6);
                            } else {
                                editorFragment.getDrawingViewModel().infoBarManager.dismissMessage(MessageType.TFLEX_LICENSE_VERIFICATION_ERROR);
                            }
                        }
                        return unit;
                    }
                case 8:
                    {
                        Boolean flag = (Boolean) value;
                        Lazy fragmentCallbacks = editorFragment.fragmentCallbacks;
                        // The flag must be non-null. True registers the lazily created callbacks
                        // for this child manager and its nested managers; false unregisters that
                        // same instance.
                        Intrinsics.checkNotNull(flag);
                        if (flag) {
                            editorFragment.getChildFragmentManager().registerFragmentLifecycleCallbacks((CanvasFragmentCallbacks) fragmentCallbacks.getValue(), true);
                        } else {
                            editorFragment.getChildFragmentManager().unregisterFragmentLifecycleCallbacks((CanvasFragmentCallbacks) fragmentCallbacks.getValue());
                        }
                        return unit;
                    }
                case 9:
                    {
                        Boolean flag = (Boolean) value;
                        Intrinsics.checkNotNull(flag);
                        // This only ever leaves full screen. A false flag, a missing state or a
                        // state not in full screen changes nothing.
                        if (flag) {
                            EditorState editorState = (EditorState) editorFragment.getDrawingViewModel().stateLive.e();
                            if (editorState != null && editorState.fullScreen) {
                                editorFragment.setFullScreen(false);
                            }
                        }
                        return unit;
                    }
                case 10:
                    {
                        // The path must be non-null, and the canvas fragment must already be set.
                        String filePath = (String) value;
                        Intrinsics.checkNotNullParameter(filePath, "filePath");
                        CanvasFragment canvas = editorFragment.canvasFragment;
                        if (canvas == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("canvas");
                            throw null;
                        }
                        boolean restoreOnOpen = editorFragment.getDrawingViewModel().restoreOnOpen;
                        DrawingViewModel drawingViewModel = editorFragment.getDrawingViewModel();
                        CanvasViewModel canvasViewModel = (CanvasViewModel) canvas.viewModel.getValue();
                        // The drawing view model is stored behind a WeakReference, so the canvas
                        // view model does not keep it reachable. It is read back at once, and the
                        // cast below assumes the referent is that DrawingViewModel.
                        WeakReference reference = canvasViewModel.listenerRef = new WeakReference<>(drawingViewModel);
                        // Restoring needs both restoreOnOpen and the DRAWING_RESTORE feature flag.
                        // The trace continuation at the end runs in every case and also receives
                        // restoreOnOpen.
                        if (restoreOnOpen) {
                            CanvasListener listener = (CanvasListener) reference.get();
                            if (listener != null) {
                                Drawing drawing = canvasViewModel.drawing;
                                DrawingViewModel listenerViewModel = (DrawingViewModel) listener;
                                Intrinsics.checkNotNullParameter(drawing, "drawing");
                                FeatureFlagProvider featureFlags = listenerViewModel.featureFlags;
                                FeatureFlag flag = FeatureFlag.DRAWING_RESTORE;
                                if ((Boolean) ((AppPreferences) featureFlags).get(flag)) {
                                    bp.f0_2.w(ViewModelKt.getViewModelScope(listenerViewModel), listenerViewModel.dispatchers.io, 0,
                                            new DrawingTaskCoroutine(listenerViewModel, drawing, null, 1), 2);
                                }
                            }
                        }
                        bp.f0_2.w(ViewModelKt.getViewModelScope(canvasViewModel), null, 0, new TraceActionContinuation(canvasViewModel, filePath, restoreOnOpen, null, 3), 3);
                        return unit;
                    }
                case 11:
                    {
                        Boolean ready = (Boolean) value;
                        SessionProvider sessionProvider = editorFragment.getDrawingViewModel().sessionProvider;
                        // The session is refreshed only when a provider exists; otherwise the
                        // previous value stays.
                        if (sessionProvider != null) {
                            editorFragment.session = sessionProvider.getSession();
                        }
                        PaletteType.Companion.getClass();
                        // CONSOLE is removed before the list is shared. The pager adapter and the
                        // palettes rail get the same list object, so both see the same pages in
                        // the same order.
                        ArrayList paletteTypes = bo.l_2.b0(PaletteType.values());
                        paletteTypes.remove(PaletteType.CONSOLE);
                        SettingsPagerAdapter pagerAdapter = new SettingsPagerAdapter(editorFragment, paletteTypes);
                        editorFragment.getBinding().palettes.setPalettes(paletteTypes);
                        ViewPager2 palettePager = editorFragment.getBinding().palettePager;
                        // ViewPager2 keeps up to six pages on each side of the current one alive
                        // instead of recreating them.
                        palettePager.setOffscreenPageLimit(6);
                        palettePager.setAdapter(pagerAdapter);
                        Context context = editorFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        // Tabs need both a large screen and a layout that contains them. Otherwise
                        // swiping between palettes is turned off, and pages change only from code.
                        if (DeviceUtils.isLargeScreen(context) && editorFragment.getBinding().tabs != null) {
                            TabLayout tabs = editorFragment.getBinding().tabs;
                            Intrinsics.checkNotNull(tabs);
                            ViewPager2 tabPager = editorFragment.getBinding().palettePager;
                            TabTitleStrategy tabTitleStrategy = new TabTitleStrategy(pagerAdapter, 18, editorFragment);
                            new c0.u_2(tabs, tabPager, tabTitleStrategy).c();
                            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 1 dp in pixels,
                            // truncated by the int cast. Density 2.75 gives 2 px; density 3.0
                            // gives 3 px.
                            int pageMargin = (int) TypedValue.applyDimension(1, 1.0F, editorFragment.getResources().getDisplayMetrics());
                            OffsetPageTransformer pageTransformer = new OffsetPageTransformer(pageMargin);
                            editorFragment.getBinding().palettePager.setPageTransformer(pageTransformer);
                        } else {
                            editorFragment.getBinding().palettePager.setUserInputEnabled(false);
                        }
                        ViewPager2 callbackPager = editorFragment.getBinding().palettePager;
                        ConsoleListener pageListener = new ConsoleListener(editorFragment, pagerAdapter);
                        ((ArrayList) callbackPager.k.b).add(pageListener);
                        editorFragment.getBinding().expandButton.setOnClickListener(new ToolbarClickListener(editorFragment, 1));
                        editorFragment.getBinding().collapseButton.setOnClickListener(new ToolbarClickListener(editorFragment, 2));
                        editorFragment.getTraceBinding().traceClose.setOnClickListener(new ToolbarClickListener(editorFragment, 3));
                        editorFragment.getTraceBinding().traceSettings.setOnClickListener(new ToolbarClickListener(editorFragment, 4));
                        editorFragment.getTraceBinding().avatar.setOnClickListener(new ToolbarClickListener(editorFragment, 5));
                        editorFragment.getTopbarBinding().topbar.inflateMenu(R.menu.canvas_menu);
                        Menu menu = editorFragment.getTopbarBinding().topbar.getMenu();
                        Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
                        int nextIndex;
                        // Walks the menu the way core-ktx's Menu.children iterator does
                        for (int itemIndex = 0; itemIndex < menu.size(); itemIndex = nextIndex) {
                            nextIndex = itemIndex + 1;
                            MenuItem item = menu.getItem(itemIndex);
                            if (item == null) {
                                // A null item ends the walk with IndexOutOfBoundsException rather
                                // than a NullPointerException further down.
                                throw new IndexOutOfBoundsException();
                            }
                            TopBarItem.Companion topBarCompanion = TopBarItem.Companion;
                            int itemId = item.getItemId();
                            topBarCompanion.getClass();
                            TopBarItem topBarItem;
                            // Every item in R.menu.canvas_menu must map to a TopBarItem. An id
                            // missing from this switch throws and aborts the rest of this setup,
                            // including every binding registered after the loop.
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
                            // An item with no entry in topBarItemStates is not bound to any
                            // visible or enabled state here, but it still gets the click listener
                            // below.
                            TopBarItemState itemState = (TopBarItemState) ((Map) editorFragment.getDrawingViewModel().topBarItemStates).get(topBarItem);
                            if (itemState != null) {
                                androidx.lifecycle.h0_2 visibleLive = itemState.visible;
                                LifecycleOwner viewLifecycleOwner = editorFragment.getViewLifecycleOwner();
                                MenuItemStateObserver stateObserver = new MenuItemStateObserver(1, item);
                                visibleLive.f(viewLifecycleOwner, new ObserverAdapter(2, stateObserver));
                            }
                            if (itemState != null) {
                                androidx.lifecycle.h0_2 enabledLive = itemState.enabled;
                                LifecycleOwner viewLifecycleOwner = editorFragment.getViewLifecycleOwner();
                                MenuItemStateObserver stateObserver = new MenuItemStateObserver(2, item);
                                enabledLive.f(viewLifecycleOwner, new ObserverAdapter(2, stateObserver));
                            }
                            item.setOnMenuItemClickListener(new TopBarItemClickListener(editorFragment, topBarItem));
                            // Only SAVE and MORE_OPTIONS follow a state for their icon. The last
                            // MenuIconSetter argument is 1 for save and 0 for more options.
                            if (topBarItem == TopBarItem.SAVE) {
                                androidx.lifecycle.h0_2 saveState = editorFragment.getDrawingViewModel().saveState;
                                LifecycleOwner viewLifecycleOwner = editorFragment.getViewLifecycleOwner();
                                MenuIconSetter iconSetter = new MenuIconSetter(item, editorFragment, 1);
                                saveState.f(viewLifecycleOwner, new ObserverAdapter(2, iconSetter));
                            } else if (topBarItem == TopBarItem.MORE_OPTIONS) {
                                androidx.lifecycle.h0_2 moreOptionsState = editorFragment.getDrawingViewModel().moreOptionsState;
                                LifecycleOwner viewLifecycleOwner = editorFragment.getViewLifecycleOwner();
                                MenuIconSetter iconSetter = new MenuIconSetter(item, editorFragment, 0);
                                moreOptionsState.f(viewLifecycleOwner, new ObserverAdapter(2, iconSetter));
                            }
                        }
                        editorFragment.getBinding().toolbar.setViewModel(editorFragment.getToolbarViewModel());
                        editorFragment.getBinding().toolbar.setTraceViewModel(editorFragment.getTraceViewModel());
                        editorFragment.getBinding().toolbar.setAttachImageViewModel(editorFragment.getAttachImageViewModel());
                        editorFragment.getBinding().toolbar.setXrefsViewModel(editorFragment.getXrefsViewModel());
                        // A mode already held by canvasModeLive is applied now. A null value
                        // leaves the toolbar as it is.
                        CanvasMode canvasMode = (CanvasMode) editorFragment.getDrawingViewModel().canvasModeLive.e();
                        if (canvasMode != null) {
                            editorFragment.getBinding().toolbar.setCanvasMode(canvasMode);
                        }
                        ToolbarView toolbarView = editorFragment.getBinding().toolbar;
                        LifecycleOwner viewLifecycleOwner = editorFragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                        toolbarView.setLifecycleOwner(viewLifecycleOwner);
                        // In the bindings below, streams of Event values go through EventObserver
                        // and the others through ObserverAdapter(2, …). Each stream must keep its
                        // own wrapper and its own EditorObserver index. Every binding is handed
                        // the view lifecycle owner, not the fragment.
                        androidx.lifecycle.h0_2 commandEvents = editorFragment.getToolbarViewModel().commandEvents;
                        LifecycleOwner owner1 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer11 = new EditorObserver(editorFragment, 11);
                        commandEvents.f(owner1, new EventObserver(observer11));
                        androidx.lifecycle.h0_2 canvasReady = editorFragment.getDrawingViewModel().canvasReady;
                        LifecycleOwner owner2 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer12 = new EditorObserver(editorFragment, 12);
                        canvasReady.f(owner2, new ObserverAdapter(2, observer12));
                        androidx.lifecycle.h0_2 toolEvents = editorFragment.getToolbarViewModel().toolEvents;
                        LifecycleOwner owner3 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer13 = new EditorObserver(editorFragment, 13);
                        toolEvents.f(owner3, new EventObserver(observer13));
                        androidx.lifecycle.h0_2 licenseCheckRequired = editorFragment.getDrawingViewModel().licenseCheckRequired;
                        LifecycleOwner owner4 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer14 = new EditorObserver(editorFragment, 14);
                        licenseCheckRequired.f(owner4, new ObserverAdapter(2, observer14));
                        TraceViewModel traceViewModel = editorFragment.getTraceViewModel();
                        androidx.lifecycle.h0_2 traceLoaded = traceViewModel.traceLoaded;
                        LifecycleOwner owner5 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer15 = new EditorObserver(editorFragment, 15);
                        traceLoaded.f(owner5, new ObserverAdapter(2, observer15));
                        androidx.lifecycle.h0_2 traceState = traceViewModel.traceState;
                        LifecycleOwner owner6 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer16 = new EditorObserver(editorFragment, 16);
                        traceState.f(owner6, new ObserverAdapter(2, observer16));
                        androidx.lifecycle.h0_2 traceEvents = traceViewModel.traceEvents;
                        LifecycleOwner owner7 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer17 = new EditorObserver(editorFragment, 17);
                        traceEvents.f(owner7, new EventObserver(observer17));
                        androidx.lifecycle.h0_2 traceMessages = traceViewModel.traceMessages;
                        LifecycleOwner owner8 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer18 = new EditorObserver(editorFragment, 18);
                        traceMessages.f(owner8, new EventObserver(observer18));
                        androidx.lifecycle.h0_2 traceNavigation = traceViewModel.traceNavigation;
                        LifecycleOwner owner9 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer19 = new EditorObserver(editorFragment, 19);
                        traceNavigation.f(owner9, new EventObserver(observer19));
                        AttachImageViewModel attachImageViewModel = editorFragment.getAttachImageViewModel();
                        androidx.lifecycle.h0_2 attachEvents = attachImageViewModel.attachEvents;
                        LifecycleOwner owner10 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer5 = new EditorObserver(editorFragment, 5);
                        attachEvents.f(owner10, new EventObserver(observer5));
                        androidx.lifecycle.h0_2 placementEvents = attachImageViewModel.placementEvents;
                        LifecycleOwner owner11 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer6 = new EditorObserver(editorFragment, 6);
                        placementEvents.f(owner11, new EventObserver(observer6));
                        androidx.lifecycle.h0_2 errorEvents = attachImageViewModel.errorEvents;
                        LifecycleOwner owner12 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer7 = new EditorObserver(editorFragment, 7);
                        errorEvents.f(owner12, new EventObserver(observer7));
                        androidx.lifecycle.h0_2 attachMode = attachImageViewModel.attachMode;
                        LifecycleOwner owner13 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer8 = new EditorObserver(editorFragment, 8);
                        attachMode.f(owner13, new ObserverAdapter(2, observer8));
                        androidx.lifecycle.h0_2 drawingOptionsRequest = editorFragment.getDrawingViewModel().drawingOptionsRequest;
                        LifecycleOwner owner14 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer9 = new EditorObserver(editorFragment, 9);
                        drawingOptionsRequest.f(owner14, new ObserverAdapter(2, observer9));
                        androidx.lifecycle.h0_2 openFileRequest = editorFragment.getDrawingViewModel().openFileRequest;
                        LifecycleOwner owner15 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer10 = new EditorObserver(editorFragment, 10);
                        openFileRequest.f(owner15, new ObserverAdapter(2, observer10));
                        androidx.lifecycle.h0_2 paletteSelection = editorFragment.getDrawingViewModel().paletteSelection;
                        LifecycleOwner owner16 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer0 = new EditorObserver(editorFragment, 0);
                        paletteSelection.f(owner16, new ObserverAdapter(2, observer0));
                        androidx.lifecycle.h0_2 layoutMode = editorFragment.getDrawingViewModel().layoutMode;
                        LifecycleOwner owner17 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer1 = new EditorObserver(editorFragment, 1);
                        layoutMode.f(owner17, new ObserverAdapter(2, observer1));
                        androidx.lifecycle.h0_2 viewModelCommands = editorFragment.getDrawingViewModel().commandEvents;
                        LifecycleOwner owner18 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer2 = new EditorObserver(editorFragment, 2);
                        viewModelCommands.f(owner18, new EventObserver(observer2));
                        androidx.lifecycle.h0_2 toastEvents = editorFragment.getDrawingViewModel().toastEvents;
                        LifecycleOwner owner19 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer3 = new EditorObserver(editorFragment, 3);
                        toastEvents.f(owner19, new EventObserver(observer3));
                        androidx.lifecycle.h0_2 keyboardVisible = editorFragment.getDrawingViewModel().keyboardVisible;
                        LifecycleOwner owner20 = editorFragment.getViewLifecycleOwner();
                        EditorObserver observer4 = new EditorObserver(editorFragment, 4);
                        keyboardVisible.f(owner20, new ObserverAdapter(2, observer4));
                        // The overlay is built after all bindings and stored last. Cases 1, 12 and
                        // 13 check hintOverlay for null, so label colors and hints arriving before
                        // this point are dropped.
                        FrameLayout hintsContainer = editorFragment.getBinding().hintsContainer;
                        CanvasHintOverlay overlay = new CanvasHintOverlay(hintsContainer);
                        overlay.viewModel = editorFragment.getDrawingViewModel();
                        DrawingViewModel drawingViewModel = editorFragment.getDrawingViewModel();
                        Size labelExtents = (Size) overlay.labelExtents;
                        Intrinsics.checkNotNullParameter(labelExtents, "size");
                        // The engine is told the tap label size only when a head-up display
                        // exists. Otherwise the extents measured by the overlay go unused.
                        if (drawingViewModel.headupDisplay != null) {
                            TouchHeadupDisplay.INSTANCE.setAvailableTapLabelExtents(labelExtents.getWidth(), labelExtents.getHeight(),
                                    ProgressCallback.headupExtentsOkAlt, EngineLogAction.logHeadupErrorAlt);
                        }
                        editorFragment.hintOverlay = overlay;
                        return unit;
                    }
                case 12:
                    {
                        Point point = (Point) value;
                        CanvasHintOverlay overlay = editorFragment.hintOverlay;
                        if (overlay != null) {
                            ViewGroup container = (FrameLayout) overlay.container;
                            View canvasHint = (View) overlay.canvasHint;
                            // A null point means the hint is taken off the container.
                            if (point == null) {
                                container.removeView(canvasHint);
                            } else {
                                Intrinsics.checkNotNullExpressionValue(canvasHint, "onCanvasHint");
                                // Index 0 places the canvas hint beneath every other child of the
                                // hints container. -2 is WRAP_CONTENT for both sides.
                                container.addView(canvasHint, 0, new FrameLayout.LayoutParams(-2, -2));
                                canvasHint.setX(point.x);
                                canvasHint.setY(point.y);
                            }
                        }
                        return unit;
                    }
                case 13:
                    {
                        Point point = (Point) value;
                        CanvasHintOverlay overlay = editorFragment.hintOverlay;
                        if (overlay != null) {
                            ViewGroup container = (FrameLayout) overlay.container;
                            Intrinsics.checkNotNull(point);
                            View errorHint = (View) overlay.errorHint;
                            Intrinsics.checkNotNullExpressionValue(errorHint, "onCanvasErrorHint");
                            // While the error hint is still attached, a further point is ignored,
                            // so the animation below is not started again over a running one.
                            if (container.indexOfChild(errorHint) == -1) {
                                // -1 appends, so the error hint is drawn above the other children.
                                container.addView(errorHint, -1, new FrameLayout.LayoutParams(-2, -2));
                                // Centers the hint horizontally on the point; the half width uses
                                // integer division. For example, x 200 and width 61 give 200 − 30
                                // = 170.
                                errorHint.setX((float) point.x - ((Size) overlay.errorHintSize).getWidth() / 2);
                                errorHint.setY(point.y);
                                // Moves 30 px left of the position just set, over 500 ms; the
                                // listener is given the overlay.
                                errorHint.animate().xBy(-30.0F).setInterpolator(new OscillatingInterpolator()).setDuration(500L)
                                        .setListener(new MultiAnimatorListener(0, overlay)).start();
                            }
                        }
                        return unit;
                    }
                case 14:
                    {
                        Boolean flag = (Boolean) value;
                        DrawingViewModel drawingViewModel = editorFragment.getDrawingViewModel();
                        Intrinsics.checkNotNull(flag);
                        if (flag) {
                            // checking is set and the check is reported before the error event is
                            // posted. Every true flag posts a new event.
                            drawingViewModel.licenseState.checking.j(Boolean.TRUE);
                            drawingViewModel.analytics.reportLicenseCheck();
                            boolean hasUnsavedChanges = drawingViewModel.hasUnsavedChanges;
                            // The unsaved-change type needs an active edit session and either
                            // unsaved or pending changes. With no active session it is always the
                            // no-unsaved-change type.
                            LicenseErrorType licenseErrorType = drawingViewModel.editSession.isActive() && (hasUnsavedChanges || drawingViewModel.hasPendingChanges)
                                    ? LicenseErrorType.CANVAS_UNSAVED_CHANGE
                                    : LicenseErrorType.CANVAS_NO_UNSAVED_CHANGE;
                            androidx.lifecycle.h0_2 licenseErrorEvent = drawingViewModel.licenseErrorEvent;
                            boolean offline = drawingViewModel.connectivity.isOffline();
                            LicenseErrorScreen licenseErrorScreen = new LicenseErrorScreen(licenseErrorType, offline);
                            licenseErrorEvent.j(new Event(licenseErrorScreen));
                        }
                        return unit;
                    }
                case 15:
                    {
                        Boolean flag = (Boolean) value;
                        Intrinsics.checkNotNull(flag);
                        if (flag) {
                            // reloadDrawing gets the fragment's own arguments. With no arguments
                            // the reload is skipped, even on true.
                            Bundle arguments = editorFragment.getArguments();
                            if (arguments != null) {
                                editorFragment.getDrawingViewModel().reloadDrawing(arguments);
                            }
                        }
                        return unit;
                    }
                case 16:
                    // Screen objects are routed through handleScreen, which always returns Unit.
                    return handleScreen(value);
                case 17:
                    {
                        EditorState editorState = (EditorState) value;
                        Intrinsics.checkNotNull(editorState);
                        EditorLayoutController canvasStateManager = editorFragment.canvasStateManager;
                        // canvasStateManager must be set before the first state arrives, or this
                        // throws UninitializedPropertyAccessException.
                        if (canvasStateManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("canvasStateManager");
                            throw null;
                        }
                        canvasStateManager.b(editorState);
                        return unit;
                    }
                case 18:
                    {
                        Intrinsics.checkNotNullParameter((View) value, "it");
                        EditorFragment.Companion companion = EditorFragment.Companion;
                        FrameLayout root = editorFragment.getBinding().root;
                        int missingId = R.id.close;
                        // Lookups run against the editor's root view, not a separate inflated
                        // layout, so these ids must exist inside it.
                        ImageView close = (ImageView) pe.d_2.w(root, R.id.close);
                        if (close != null) {
                            // fileName is not checked and may be null in the binding. Only close
                            // and topbar are required.
                            TextView fileName = (TextView) pe.d_2.w(root, R.id.fileName);
                            Toolbar toolbar = (Toolbar) pe.d_2.w(root, R.id.topbar);
                            if (toolbar != null) {
                                return new TopbarBinding(root, close, fileName, toolbar);
                            }
                            missingId = R.id.topbar;
                        }
                        // Names the first required view found missing, in check order: close, then
                        // topbar.
                        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
                        throw new NullPointerException(message);
                    }
                default:
                    {
                        Intrinsics.checkNotNullParameter((View) value, "it");
                        EditorFragment.Companion companion = EditorFragment.Companion;
                        FrameLayout root = editorFragment.getBinding().root;
                        // Required views are checked in order, and missingId advances before each
                        // lookup, so the exception names the first absent one. traceVisor,
                        // visorDivider and visorTitle must exist but are not kept in the binding.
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
            // Rethrows the same Throwable unchanged, checked ones included, so callers see the
            // original type and stack.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from invoke without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
