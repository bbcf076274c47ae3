/*
 * Dialog fragment that shows a plot-to-PDF web page in a browser window inside its container
 * layout, using a DrawingViewModel reached through the parent fragment. onAttach prepares the view
 * model's components or pops the parent's back stack. onViewCreated checks the pending save-as
 * info, closes any leftover window, builds the page URL with the locale, and opens a new window
 * tracked in StitchWindowTracker.window. A ContainerListener is added to StitchWindowTracker.queue
 * in onStart and removed in onSaveInstanceState. releaseBrowser closes the window or cancels the
 * queue, and clears the handler and the static instance.
 */
package stitch;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.j1_2;

import com.evrinex.autocadws.R;

import app.viewbinding.FragmentViewBindingKt;

import app.delegate.PlotEventBridge;

import imp.android.BrowserWindowHandle;
import imp.android.WebViewInterface;

import java.util.concurrent.TimeUnit;

import app.ui.binding.FragmentStitchContainerBinding;

import app.lifecycle.EvaluationStore;

import app.drawing.DrawingViewModel;
import app.drawing.PlotDrawingInfo;

import app.dependencies.ViewModelComponent;

import app.stitch.PlotPdfStubHolder;
import app.stitch.StitchBootstrap;
import app.stitch.StitchWindowTracker;

import app.clicks.SwitchLambda;
import app.clicks.SwitchLambda2;
import app.layers.ViewModelLambda;

import ui.dialog.RebuildDialogFragment;
import locale.LocaleUtils;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class PlotContainerFragment extends RebuildDialogFragment {
    public static final PlotContainerCompanion Companion;
    /**
     * releaseBrowser sets this static reference back to null.
     */
    public static PlotContainerFragment instance;
    public static final xo.e_2[] delegates;
    /**
     * Two minutes, which is 120000 milliseconds, computed once in the static initializer.
     */
    public static final long TIMEOUT_MILLIS;
    public final EvaluationStore binding;
    /**
     * Posts to the main thread; releaseBrowser sets it to null, so any later use must check for
     * null.
     */
    public Handler handler;
    /**
     * Stays null until onViewCreated passes the save-as check, so onStart and onSaveInstanceState
     * skip registration until then.
     */
    public ContainerListener listener;
    public final j1_2 viewModel;

    static {
        qo.p_2 property = new qo.p_2(PlotContainerFragment.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/FragmentStitchContainerBinding;");
        qo.x_2.a.getClass();
        delegates = new xo.e_2[]{property};
        Companion = new PlotContainerCompanion();
        TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(2L);
    }

    public PlotContainerFragment() {
        super(false, true);
        ParentFragmentAction parentFragmentAction = new ParentFragmentAction(this, 0);
        // The lazy resolves the parent fragment only on first access and without locking, so it
        // must be read from a single thread.
        Lazy parentLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchLambda(14, parentFragmentAction));
        // The three helper lambdas share parentLazy, so each one resolves the same parent
        // fragment.
        this.viewModel = qe.o_2.p(this, qo.x_2.a(DrawingViewModel.class), new ViewModelLambda(parentLazy, 10), new ViewModelLambda(parentLazy, 11), new SwitchLambda2(this, 9, parentLazy));
        this.binding = FragmentViewBindingKt.viewBinding(this, BindPlotContainer.instance);
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final DrawingViewModel getViewModel() {
        return (DrawingViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // A null fileLockManagerHolder, or any RuntimeException such as the parent lookup
            // failing, pops the parent's child back stack instead of going on without the view
            // models.
            ViewModelComponent viewModelComponent = getViewModel().fileLockManagerHolder;
            if (viewModelComponent != null) {
                viewModelComponent.createViewModels();
            } else {
                requireParentFragment().getChildFragmentManager().popBackStack();
            }
        } catch (RuntimeException unused) {
            requireParentFragment().getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_stitch_container, viewGroup, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // The listener is removed when state is saved, and onStart adds it again, so it stays
        // registered only while the fragment is started and its state is not saved.
        super.onSaveInstanceState(outState);
        ContainerListener containerListener = this.listener;
        if (containerListener != null) {
            StitchWindowTracker.queue.removeListener(containerListener);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ContainerListener containerListener = this.listener;
        if (containerListener != null) {
            StitchWindowTracker.queue.addListener(containerListener);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        PlotDrawingInfo plotDrawingInfo = getViewModel().pendingSaveAsInfo;
        // The dialog dismisses itself when there is no info or when either path is null or has
        // length zero; in that case no listener or window is created.
        if (plotDrawingInfo == null
                || plotDrawingInfo.plotDrawingDevicePath == null || plotDrawingInfo.plotDrawingDevicePath.length() == 0
                || plotDrawingInfo.plotDwgUploadPath == null || plotDrawingInfo.plotDwgUploadPath.length() == 0) {
            dismiss();
            return;
        }
        ConstraintLayout content = ((FragmentStitchContainerBinding) this.binding.getValue(this, delegates[0])).container;
        Intrinsics.checkNotNullExpressionValue(content, "container");
        this.listener = new ContainerListener(this);
        StitchWindowTracker stitchWindowTracker = StitchWindowTracker.INSTANCE;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        String locale = LocaleUtils.getLocaleTag(context, true);
        // pendingClose works here as a once-only flag: the first plot initializes
        // PlotPdfStubHolder and sets the flag, and later plots skip that step.
        if (!StitchWindowTracker.pendingClose) {
            PlotPdfStubHolder.INSTANCE.initialize(new PlotEventBridge(25));
            StitchWindowTracker.pendingClose = true;
        }
        // Close a window left open by an earlier plot before opening a new one.
        BrowserWindowHandle browserWindowHandle = StitchWindowTracker.window;
        if (browserWindowHandle != null) {
            // The old window's id goes to onWindowClosed before its handle is replaced.
            stitchWindowTracker.onWindowClosed(browserWindowHandle != null ? browserWindowHandle.getHandleId() : -1L);
        }
        app.events.EventQueue stitchQueue = StitchBootstrap.queue;
        // Query parameters are appended in a fixed order with the locale last, and Uri.Builder
        // encodes each value.
        String strBuilder = Uri.parse("https://stitch.example").buildUpon().path("/plot-to-pdf/v1/index.html").appendQueryParameter("platform", "android").appendQueryParameter("density", "low").appendQueryParameter("theme", "light").appendQueryParameter("server", "prod").appendQueryParameter("locale", locale).build().toString();
        Intrinsics.checkNotNullExpressionValue(strBuilder, "toString(...)");
        // The new handle replaces the tracked window, and the next onViewCreated or
        // releaseBrowser(true) closes it.
        StitchWindowTracker.window = WebViewInterface.INSTANCE.createBrowserWindow(content, strBuilder, 0L);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Kind 0 sends back-key releases to this fragment's view model.
            dialog.setOnKeyListener(new StitchKeyListener(this, 0));
        }
    }

    /**
     * With true, the tracked window is closed through onWindowClosed, which gets -1 when no window
     * is tracked; with false, the queue is cancelled instead. Either way all pending handler
     * callbacks are removed and the handler becomes null, so a second call skips the removal.
     */
    public final void releaseBrowser(boolean filterPlotItems) {
        if (filterPlotItems) {
            StitchWindowTracker stitchWindowTracker = StitchWindowTracker.INSTANCE;
            BrowserWindowHandle browserWindowHandle = StitchWindowTracker.window;
            stitchWindowTracker.onWindowClosed(browserWindowHandle != null ? browserWindowHandle.getHandleId() : -1L);
        } else {
            StitchWindowTracker.queue.cancel();
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.handler = null;
        instance = null;
    }
}
