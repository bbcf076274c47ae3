/*
 * Shows the canvas layout and connects it to a CanvasViewModel. The constructor sets up a lazily
 * built view model and the view binding. The two setters push orientation and mode into the view
 * model's state. onViewCreated starts a coroutine tied to the view lifecycle and routes touch,
 * hover and generic motion events from the cadView to one TouchInputHandler.
 */
package com.evrinex.autocad.cadcanvas.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.j1_2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import bp.f0_2;

import app.cad.canvas.CanvasBindingFunction;
import app.cad.canvas.CanvasViewModel;
import app.cad.canvas.FragmentContextProvider;

import com.evrinex.autocadws.R;

import app.viewbinding.FragmentViewBindingKt;

import filepicker.DependencyProvider;

import input.TouchInputHandler;

import qe.o_2;

import kotlin.jvm.internal.Intrinsics;
import app.checks.p_2;
import app.checks.x_2;


import app.canvas.tasks.CoroutineBlock;

import app.lifecycle.EvaluationStore;

import app.xrefs.ViewModelStoreProvider;

import xo.e_2;
import kotlin.LazyKt;

public final class CanvasFragment extends Fragment {
    /**
     * Property reference for the binding delegate, built once in the static initializer.
     */
    public static final e_2[] bindingProperties;
    public final EvaluationStore binding;
    public final j1_2 viewModel;

    static {
        p_2 property = new p_2(CanvasFragment.class, "binding", "getBinding()Lcom/evrinex/autocad/cadcanvas/databinding/CanvasBinding;");
        x_2.a.getClass();
        bindingProperties = new e_2[]{property};
    }

    public CanvasFragment() {
        super(R.layout.canvas);
        FragmentContextProvider ownerProducer = new FragmentContextProvider(this, 0);
        FragmentContextProvider vmFactoryProducer = new FragmentContextProvider(this, 1);
        // A lazy with LazyThreadSafetyMode.NONE has no synchronization, so it must only be touched
        // from one thread, such as the main thread.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DependencyProvider(1, ownerProducer));
        this.viewModel = o_2.p(this, x_2.a(CanvasViewModel.class), new ViewModelStoreProvider(lazy, 20), new ViewModelStoreProvider(lazy, 21), vmFactoryProducer);
        this.binding = FragmentViewBindingKt.viewBinding(this, CanvasBindingFunction.BINDING);
    }

    /** Hands the editor's canvas orientation to the canvas view model. */
    public final void updateCanvasOrientation(Object orientation) {
        ((CanvasViewModel) this.viewModel.getValue()).orientation.setValue(orientation);
    }

    /** Hands the drawing's editing mode to the canvas view model. */
    public final void setCanvasMode(Object mode) {
        ((CanvasViewModel) this.viewModel.getValue()).canvasMode.setValue(mode);
    }

    /**
     * Calls super first, then launches a coroutine in the view lifecycle's scope, so the coroutine
     * is cancelled with the view rather than with the fragment.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        f0_2.w(LifecycleKt.getCoroutineScope(viewLifecycleOwner.getLifecycle()), null, 0, (kotlin.jvm.functions.Function2) new CoroutineBlock(this, view, null, 23), 3);
        // Touches, stylus hovers and mouse motion on the drawing go to the engine as input events.
        TouchInputHandler inputHandler = new TouchInputHandler(requireContext(), ((CanvasViewModel) this.viewModel.getValue()).source.textStyles);
        // One handler serves all three listener kinds, so a single object sees touch, hover and
        // generic motion for this view. The layout must contain R.id.cadView, or findViewById
        // returns null and the listener calls fail.
        View cadView = view.findViewById(R.id.cadView);
        cadView.setOnTouchListener(inputHandler);
        cadView.setOnHoverListener(inputHandler);
        cadView.setOnGenericMotionListener(inputHandler);
    }
}
