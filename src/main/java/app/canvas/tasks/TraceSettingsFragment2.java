/*
 * Shows trace settings in a frameless dialog placed by the activity's traceSettings view, which is
 * tinted blue while the dialog's view exists. onCreateView finds that anchor, saves its
 * background, registers a layout listener and positions the window; onDestroyView restores the
 * background and removes the listener. updatePosition combines the anchor's screen position with
 * the DrawingViewModel's editor state. The settings page is a stitch view given the
 * TraceViewModel.
 */
package app.canvas.tasks;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.actions.FactoryFunction;
import app.actions.ViewModelStoreSupplier;
import app.analytics.LiveDataObserver;
import app.dispatch2.EventDispatchLambda;
import app.drawing.DrawingViewModel;
import app.drawing.EditorState;
import app.core3.MultiTypeHolder;
import app.lifecycle.EvaluationStore;
import app.signin.LayoutListener;
import app.ui.binding.TraceSettingBinding;
import app.viewbinding.FragmentViewBindingKt;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;
import com.evrinex.autocadws.ui.stitch.StitchView;
import com.evrinex.autocadws.ui.stitch.StitchWebView;
import com.evrinex.autocadws.ui.stitch.TraceSettingStitch;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TraceSettingsFragment2 extends androidx.fragment.app.DialogFragment {

    public static final xo.e_2[] propertyRefs;
    public static final TraceSettingsCompanion Companion;
    public final androidx.lifecycle.j1_2 viewModel;
    public final androidx.lifecycle.j1_2 settingsViewModel;
    public final EvaluationStore binding;
    /**
     * Set in onCreateView; updatePosition and onDestroyView throw
     * UninitializedPropertyAccessException if they run before that.
     */
    public View targetView;
    /**
     * The anchor's own background, saved before tinting so onDestroyView can put it back.
     */
    public Drawable targetViewBackground;
    /**
     * Registered on the anchor's view tree in onCreateView and cleared after removal, so a second
     * onDestroyView does not remove it twice.
     */
    private LayoutListener layoutListener;

    static {
        qo.p_2 reference = new qo.p_2(
                TraceSettingsFragment2.class, "binding",
                "getBinding()Lcom/evrinex/autocadws/databinding/FragmentTraceSettingsNewBinding;");
        qo.x_2.a.getClass();
        propertyRefs = new xo.e_2[]{reference};
        Companion = new TraceSettingsCompanion();
    }

    public TraceSettingsFragment2() {
        ParentFragmentProvider parentProvider = new ParentFragmentProvider(this, 1);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // Both view models use NONE-mode lazies over a ParentFragmentProvider: kind 1 for the
        // TraceViewModel and kind 0 for the DrawingViewModel.
        Lazy viewModelLazy = LazyKt.lazy(mode, new FactoryFunction(23, parentProvider));
        viewModel = qe.o_2.p(
                this,
                qo.x_2.a(TraceViewModel.class),
                new ViewModelStoreSupplier(viewModelLazy, 26),
                new ViewModelStoreSupplier(viewModelLazy, 27),
                new ViewModelFactoryProvider(this, viewModelLazy, 0));

        ParentFragmentProvider parentProvider1 = new ParentFragmentProvider(this, 0);
        Lazy settingsLazy = LazyKt.lazy(mode, new FactoryFunction(24, parentProvider1));
        settingsViewModel = qe.o_2.p(
                this,
                qo.x_2.a(DrawingViewModel.class),
                new ViewModelStoreSupplier(settingsLazy, 28),
                new ViewModelStoreSupplier(settingsLazy, 29),
                new ViewModelFactoryProvider(this, settingsLazy, 1));

        binding = FragmentViewBindingKt.viewBinding(this, TraceSettingsBinder.BINDER);
    }

    public final void updatePosition() {
        View anchor = targetView;
        if (anchor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetView");
            throw null;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorY = location[1];

        // With no dialog or window yet, the method returns after reading the anchor and leaves
        // placement to a later call.
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;

        // 49 is Gravity.TOP | Gravity.CENTER_HORIZONTAL, so y counts down from the top and x
        // shifts from the centre.
        window.setGravity(49);
        WindowManager.LayoutParams params = window.getAttributes();
        // Unit 1 is dp: on a density 2.0 screen with the anchor at y 400px, 5dp is 10px and
        // params.y becomes 390.
        params.y = anchorY - (int) TypedValue.applyDimension(
                1, 5.0f,
                requireActivity().getResources().getDisplayMetrics());

        EditorState state = (EditorState) ((DrawingViewModel) settingsViewModel.getValue()).editorStateLive.e();
        // A null editor state counts as palettes closed. When palettes are open, x moves left by
        // half the palettes width using integer division, so a width of 321px gives -160.
        if (state != null && state.palettesOpen) {
            params.x = getResources().getDimensionPixelSize(R.dimen.palettes_width) * -1 / 2;
        }
        window.setAttributes(params);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // Re-placed after a configuration change because the anchor's screen position can change
        // with it.
        updatePosition();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, so the layout draws without the dialog's frame
        // and title.
        setStyle(2, R.style.Theme_MaterialComponents_Dialog_Alert);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View fragmentView = inflater.inflate(R.layout.fragment_trace_settings_new, group, false);

        View anchor = requireActivity().findViewById(R.id.traceSettings);
        Intrinsics.checkNotNullExpressionValue(anchor, "findViewById(...)");
        targetView = anchor;
        layoutListener = new LayoutListener(2, this);
        // The listener is stored so onDestroyView can remove it. targetView is assigned before
        // this first updatePosition call, which needs it.
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        updatePosition();

        View target = targetView;
        if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetView");
            throw null;
        }
        // The original background is saved before the tint; an anchor with no background fails
        // this not-null check.
        Drawable bg = target.getBackground();
        Intrinsics.checkNotNullExpressionValue(bg, "getBackground(...)");
        targetViewBackground = bg;
        View t2 = targetView;
        if (t2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetView");
            throw null;
        }
        t2.setBackgroundColor(getResources().getColor(R.color.adsk_blue_100));

        return fragmentView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        View target = targetView;
        if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetView");
            throw null;
        }
        Drawable bg = targetViewBackground;
        if (bg == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetViewBackground");
            throw null;
        }
        // Restoring the saved background undoes the tint applied in onCreateView.
        target.setBackground(bg);
        if (layoutListener != null) {
            target.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }

    @Override
    public final void onStart() {
        // Window attributes are set after super.onStart, where DialogFragment shows the dialog; a
        // dialog without a window is left as it is.
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) return;

        WindowManager.LayoutParams params = window.getAttributes();
        Intrinsics.checkNotNullExpressionValue(params, "getAttributes(...)");
        params.dimAmount = 0.2f;
        // Width is a fixed 280dp, for example 560px at density 2.0. The transparent window
        // background lets the layout draw its own shape.
        params.width = (int) TypedValue.applyDimension(
                1, 280.0f,
                requireActivity().getResources().getDisplayMetrics());
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        EvaluationStore binding = this.binding;
        TraceSettingStitch settings = ((TraceSettingBinding) binding.getValue(this, propertyRefs[0])).settings;
        androidx.lifecycle.j1_2 viewModel = this.viewModel;
        // The stitch view receives the TraceViewModel before its page is loaded, so the load
        // starts with a view model assigned.
        settings.viewModel = (TraceViewModel) viewModel.getValue();

        StitchView stitchView = ((TraceSettingBinding) binding.getValue(this, propertyRefs[0])).settings;
        stitchView.loadStitchPage();
        StitchWebView webView = stitchView.getWebView();
        // The web view's stitchHost holds the stitch view through a MultiTypeHolder of kind 7.
        webView.stitchHost = new MultiTypeHolder(7, stitchView);

        androidx.lifecycle.h0_2 eventsLive = ((TraceViewModel) viewModel.getValue()).learnMoreLinkEvent;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        EventDispatchLambda dispatch = new EventDispatchLambda(10, this);
        // Registered with the view lifecycle owner; link events go to an EventDispatchLambda of
        // kind 10 that holds this fragment.
        eventsLive.f(viewLifecycleOwner, new LiveDataObserver(dispatch));
    }
}
