/*
 * Runs the trace palette: it shows the trace list, wires the header and action buttons, and relays
 * state and events from a trace view model and a drawing view model to TracePaletteAction cases.
 * Each view model is resolved through its own lazily built owner. onAttach takes a component from
 * the drawing view model and keeps the trace source it creates, and pops the palette off the
 * parent's back stack when that fails. onViewCreated does nothing without a trace source. onCreate
 * registers an activity-result launcher, and results for request code 2 are turned into image URIs
 * for importImage.
 */
package app.canvas.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.FactoryFunction;
import app.actions.PaletteItemAdapter;
import app.actions.ViewModelStoreSupplier;
import app.analytics.LiveDataObserver;
import app.viewbinding.FragmentViewBindingKt;
import app.cad.canvas.ViewModelFactory;
import app.clicks.FunctionWrapper;
import app.dependencies.ViewModelComponent;
import app.di.AdapterUpdateLambda;
import app.dispatch2.EventDispatchLambda;
import app.drawing.DrawingViewModel;
import app.lifecycle.EvaluationStore;
import app.ui.binding.TracePaletteBinding;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;
import com.google.android.material.button.MaterialButton;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TracePaletteFragment extends Fragment {
    /**
     * Holds property metadata for the binding delegate; entry 0 is the key that every binding read
     * passes.
     */
    public static final xo.e_2[] $$delegatedProperties;
    public static final CommandSessionCompanion Companion;
    public final EvaluationStore binding;
    /**
     * Set in onAttach from the drawing view model's component. It stays null when that step fails,
     * and onViewCreated checks it before wiring anything.
     */
    public ViewModelFactory traceSource;
    /**
     * Assigned in onCreate because activity-result registration must happen before the fragment is
     * started.
     */
    public androidx.activity.result.ActivityResultLauncher filePicker;
    /**
     * Read from the SMALL_SCREEN_KEY argument on each onViewCreated; true hides the header title.
     */
    public boolean smallScreen;
    public final androidx.lifecycle.j1_2 upgradeViewModel;
    public final androidx.lifecycle.j1_2 traceViewModel;

    static {
        qo.p_2 bindingProperty = new qo.p_2(TracePaletteFragment.class, "binding",
                "getBinding()Lcom/evrinex/autocadws/databinding/TracePaletteBinding;");
        $$delegatedProperties = new xo.e_2[]{bindingProperty};
        Companion = new CommandSessionCompanion();
    }

    /**
     * Each view model gets its own owner lazy, built from a ParentFragmentProvider2 case (1 for
     * trace, 0 for drawing), plus store, extras and factory suppliers built over that lazy.
     */
    public TracePaletteFragment() {
        ParentFragmentProvider2 traceOwner = new ParentFragmentProvider2(this, 1);
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        Lazy traceOwnerLazy = LazyKt.lazy(lazyMode, new FactoryFunction(19, traceOwner));
        ViewModelStoreSupplier traceStore = new ViewModelStoreSupplier(traceOwnerLazy, 20);
        ViewModelStoreSupplier traceExtras = new ViewModelStoreSupplier(traceOwnerLazy, 21);
        this.traceViewModel = qe.o_2.p(this, qo.x_2.a(TraceViewModel.class), traceStore, traceExtras, new ViewModelFactoryProvider2(this, traceOwnerLazy, 0));
        ParentFragmentProvider2 drawingOwner = new ParentFragmentProvider2(this, 0);
        Lazy drawingOwnerLazy = LazyKt.lazy(lazyMode, new FactoryFunction(20, drawingOwner));
        ViewModelStoreSupplier drawingStore = new ViewModelStoreSupplier(drawingOwnerLazy, 22);
        ViewModelStoreSupplier drawingExtras = new ViewModelStoreSupplier(drawingOwnerLazy, 23);
        this.upgradeViewModel = qe.o_2.p(this, qo.x_2.a(DrawingViewModel.class), drawingStore, drawingExtras, new ViewModelFactoryProvider2(this, drawingOwnerLazy, 1));
        // The delegate turns the root view into a TracePaletteBinding through
        // TracePaletteBinder.instance.
        this.binding = FragmentViewBindingKt.viewBinding(this, TracePaletteBinder.instance);
    }

    /**
     * Every UI access in onViewCreated goes through this getter instead of caching the binding in
     * a local.
     */
    public final TracePaletteBinding getBinding2() {
        xo.e_2 bindingProperty = $$delegatedProperties[0];
        return (TracePaletteBinding)this.binding.getValue(this, bindingProperty);
    }

    public final DrawingViewModel getUpgradeViewModel() {
        return (DrawingViewModel)this.upgradeViewModel.getValue();
    }

    public final TraceViewModel getTraceViewModel() {
        return (TraceViewModel)this.traceViewModel.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 delivers the files picked for tracing.
        if(requestCode == 2) {
            // -1 is Activity.RESULT_OK, so a cancelled pick (0) is ignored.
            if(resultCode == -1) {
                this.getTraceViewModel().importImage(results.ImageResultsKt.imageUrisFrom(data));
            }

        } else {
            // Other request codes fall through to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Without a component from the drawing view model the palette closes itself.
        try {
            // A null component and a RuntimeException thrown while reading it or creating the view
            // models both lead to the same pop, and both leave traceSource null.
            ViewModelComponent component = this.getUpgradeViewModel().fileLockManagerHolder;
            if(component == null) {
                // popBackStack is asynchronous, so the rest of the lifecycle still runs; the null
                // traceSource is what stops onViewCreated from wiring the view.
                this.requireParentFragment().getChildFragmentManager().popBackStack();
                return;
            }

            this.traceSource = component.createViewModels();
            return;
        } catch (RuntimeException e) {
            this.requireParentFragment().getChildFragmentManager().popBackStack();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher's result goes to a DestinationFolderResultListener bound to this fragment,
        // the same listener type that handles child fragment results in onViewCreated.
        androidx.activity.result.ActivityResultLauncher launcher = this.registerForActivityResult(new androidx.fragment.app.b1_2(5), new DestinationFolderResultListener(this));
        this.filePicker = launcher;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trace_palette, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reached when onAttach could not build a trace source; the view stays inflated but
        // nothing is wired to it.
        if(this.traceSource == null) {
            return;
        }

        // Child fragment results posted under this key are delivered only while the view lifecycle
        // is at least started, and the registration is removed once the view is destroyed.
        this.getChildFragmentManager().setFragmentResultListener("INSERT_EXTERNAL_FILE_REQUEST_KEY", this.getViewLifecycleOwner(), new DestinationFolderResultListener(this));
        // getBoolean returns false when the key is missing, so the title shows by default.
        this.smallScreen = this.requireArguments().getBoolean("SMALL_SCREEN_KEY");
        TextView titleView = (TextView)this.getBinding2().header.titleView;
        byte visibility;
        // 8 is View.GONE and 0 is View.VISIBLE. With smallScreen true the title is removed from
        // the layout rather than just made invisible; with false it shows.
        if(this.smallScreen) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        titleView.setVisibility(visibility);
        titleView.setText(R.string.trace_palette_title);
        TextView messageView = (TextView)this.getBinding2().header.extraView;
        messageView.setText(R.string.trace_upgrade_message);
        // The adapter receives TracePaletteAction cases 11 and 12 as its two callbacks.
        TracePaletteAction itemClickAction = new TracePaletteAction(this, 11);
        TracePaletteAction itemOptionAction = new TracePaletteAction(this, 12);
        PaletteItemAdapter itemAdapter = new PaletteItemAdapter(itemClickAction, itemOptionAction);
        RecyclerView itemList = this.getBinding2().itemList;
        this.requireContext();
        // Orientation 1 is vertical, and the list is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), 1, false);
        itemList.setLayoutManager(layoutManager);
        // With no item animator, list updates are applied without change animations.
        itemList.setItemAnimator(null);
        itemList.setAdapter(itemAdapter);
        // Each button gets the same listener type with its own case: 0 add, 1 close, 2 import, 3
        // delete and 4 info, then 5 and 6 for the header icon and title.
        this.getBinding2().addButton.setOnClickListener(new TraceActionClickListener(this, 0));
        this.getBinding2().closeButton.setOnClickListener(new TraceActionClickListener(this, 1));
        this.getBinding2().importButton.setOnClickListener(new TraceActionClickListener(this, 2));
        this.getBinding2().deleteButton.setOnClickListener(new TraceActionClickListener(this, 3));
        this.getBinding2().infoButton.setOnClickListener(new TraceActionClickListener(this, 4));
        ((MaterialButton)this.getBinding2().header.iconView).setOnClickListener(new TraceActionClickListener(this, 5));
        ((MaterialButton)this.getBinding2().header.titleView).setOnClickListener(new TraceActionClickListener(this, 6));
        // Every subscription below passes the view lifecycle owner, which ties it to the view
        // rather than to the fragment.
        androidx.lifecycle.h0_2 currentItem = this.getUpgradeViewModel().currentItemLive;
        LifecycleOwner currentItemOwner = this.getViewLifecycleOwner();
        TracePaletteAction currentItemAction = new TracePaletteAction(this, 0);
        // State streams use FunctionWrapper case 15 around a TracePaletteAction case; the drawing
        // view model supplies the current item (case 0) and the canvas mode (case 1).
        currentItem.f(currentItemOwner, new FunctionWrapper(15, currentItemAction));
        androidx.lifecycle.h0_2 canvasMode = this.getUpgradeViewModel().canvasModeData;
        LifecycleOwner canvasModeOwner = this.getViewLifecycleOwner();
        TracePaletteAction canvasModeAction = new TracePaletteAction(this, 1);
        canvasMode.f(canvasModeOwner, new FunctionWrapper(15, canvasModeAction));
        androidx.lifecycle.h0_2 paletteState = this.getTraceViewModel().isPaletteOpen;
        LifecycleOwner paletteStateOwner = this.getViewLifecycleOwner();
        TracePaletteAction paletteStateAction = new TracePaletteAction(this, 2);
        // The trace view model's palette-open state, upgrade event and loading message map to
        // cases 2, 3 and 4.
        paletteState.f(paletteStateOwner, new FunctionWrapper(15, paletteStateAction));
        androidx.lifecycle.h0_2 upgradeState = this.getTraceViewModel().upgradeEvent;
        LifecycleOwner upgradeStateOwner = this.getViewLifecycleOwner();
        TracePaletteAction upgradeStateAction = new TracePaletteAction(this, 3);
        upgradeState.f(upgradeStateOwner, new FunctionWrapper(15, upgradeStateAction));
        androidx.lifecycle.h0_2 loadingState = this.getTraceViewModel().loadingMessage;
        LifecycleOwner loadingStateOwner = this.getViewLifecycleOwner();
        TracePaletteAction loadingStateAction = new TracePaletteAction(this, 4);
        loadingState.f(loadingStateOwner, new FunctionWrapper(15, loadingStateAction));
        androidx.lifecycle.h0_2 traceItems = this.getTraceViewModel().activeTrace;
        LifecycleOwner traceItemsOwner = this.getViewLifecycleOwner();
        // The active trace (marked in the list) and the list items both drive the same adapter.
        EventDispatchLambda traceItemsAction = new EventDispatchLambda(7, itemAdapter);
        // EventDispatchLambda case 7 forwards the active trace straight to the adapter, with no
        // fragment involved.
        traceItems.f(traceItemsOwner, new FunctionWrapper(15, traceItemsAction));
        androidx.lifecycle.h0_2 itemChanges = this.getTraceViewModel().traceListItems;
        LifecycleOwner itemChangesOwner = this.getViewLifecycleOwner();
        // List changes go through AdapterUpdateLambda case 27, which holds both the adapter and
        // this fragment.
        AdapterUpdateLambda itemChangesAction = new AdapterUpdateLambda(itemAdapter, 27, this);
        itemChanges.f(itemChangesOwner, new FunctionWrapper(15, itemChangesAction));
        androidx.lifecycle.h0_2 navigationEvent = this.getTraceViewModel().navigationEvent;
        LifecycleOwner navigationEventOwner = this.getViewLifecycleOwner();
        TracePaletteAction navigationEventAction = new TracePaletteAction(this, 5);
        // Navigation, error, message and close events use LiveDataObserver instead of
        // FunctionWrapper, with cases 5, 6, 7 and 10.
        navigationEvent.f(navigationEventOwner, new LiveDataObserver(navigationEventAction));
        androidx.lifecycle.h0_2 errorEvent = this.getTraceViewModel().errorMessage;
        LifecycleOwner errorEventOwner = this.getViewLifecycleOwner();
        TracePaletteAction errorEventAction = new TracePaletteAction(this, 6);
        errorEvent.f(errorEventOwner, new LiveDataObserver(errorEventAction));
        androidx.lifecycle.h0_2 messageEvent = this.getTraceViewModel().messageEvent;
        LifecycleOwner messageEventOwner = this.getViewLifecycleOwner();
        TracePaletteAction messageEventAction = new TracePaletteAction(this, 7);
        messageEvent.f(messageEventOwner, new LiveDataObserver(messageEventAction));
        androidx.lifecycle.h0_2 actionState = this.getTraceViewModel().traceModeState;
        LifecycleOwner actionStateOwner = this.getViewLifecycleOwner();
        TracePaletteAction actionStateAction = new TracePaletteAction(this, 8);
        // Trace mode state goes back to the FunctionWrapper form, with case 8.
        actionState.f(actionStateOwner, new FunctionWrapper(15, actionStateAction));
        androidx.lifecycle.h0_2 closeEvent = this.getTraceViewModel().closePaletteEvent;
        LifecycleOwner closeEventOwner = this.getViewLifecycleOwner();
        TracePaletteAction closeEventAction = new TracePaletteAction(this, 10);
        closeEvent.f(closeEventOwner, new LiveDataObserver(closeEventAction));
    }
}
