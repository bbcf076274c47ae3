/*
 * Drives a settings page that wires the model and paper space background sections and, when the
 * hardware allows it, a device scan section with a list of found devices. It takes
 * PalettesViewModel lazily through a factory and shares DrawingViewModel through a parent owner.
 * onAttach stores the result of the drawing component's createViewModels in device, and
 * onViewCreated and onDestroyView do nothing device-related while device is null. Listeners and
 * observers are wired in onViewCreated against the view lifecycle owner. Two activity-result
 * launchers are registered in the constructor, because registerForActivityResult must be called
 * before the fragment reaches the created state.
 */
package app.actions;

import app.lifecycle.EvaluationStore;
import app.viewbinding.FragmentViewBindingKt;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.b1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.h0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.LiveDataObserver;
import app.cad.canvas.ViewModelFactory;
import app.clicks.FunctionWrapper;
import app.clicks.SwitchLambda2;
import app.dependencies.ViewModelComponent;
import app.drawing.DrawingViewModel;
import app.layers.DelegateProvider;
import app.layers.ViewModelLambda;
import app.ui.binding.PreferencesSettingsPaletteBinding;

import com.evrinex.autocadws.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class PaletteSettingsFragment extends Fragment {
    /**
     * Holds the binding property reference that getBinding passes to the delegate; it is built
     * once in the static block.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final SnapModeAdapterCompanion Companion = new SnapModeAdapterCompanion();

    public final ActivityResultLauncher secondaryLauncher;

    public final ActivityResultLauncher primaryLauncher;
    /**
     * Delegate that produces the PreferencesSettingsPaletteBinding through
     * PreferencesPaletteBinder; it is read only through getBinding.
     */
    public final EvaluationStore binding;

    public final ViewModelLazy viewModelLazy;

    public final ViewModelLazy drawingViewModelLazy;
    /**
     * Set in onAttach from the drawing component. While it is null, onViewCreated wires nothing
     * and onDestroyView does not stop the scanner.
     */
    public ViewModelFactory device;
    /**
     * Created in onViewCreated only when device scanning is supported, and stays null otherwise.
     */
    public PaletteItemAdapter devicesAdapter;

    static {
        qo.p_2 propertyReference = new qo.p_2(PaletteSettingsFragment.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/PreferencesSettingsPaletteBinding;");
        qo.x_2.a.getClass();
        $$delegatedProperties = new KProperty[]{propertyReference};
    }

    public PaletteSettingsFragment() {
        // The three FragmentDependencyLambda variants serve as the factory producer (2), the owner
        // producer for PalettesViewModel (1) and the parent owner producer for DrawingViewModel
        // (0).
        FragmentDependencyLambda factoryProducer = new FragmentDependencyLambda(this, 2);
        FragmentDependencyLambda ownerProducer = new FragmentDependencyLambda(this, 1);
        // LazyThreadSafetyMode.NONE adds no locking, so these lazies expect to be used from one
        // thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy ownerLazy = LazyKt.lazy(mode, new DelegateProvider(28, ownerProducer));
        // Store and creation extras come from the owner resolved by ownerLazy, so this
        // PalettesViewModel lives as long as that owner's store.
        this.viewModelLazy = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, qo.x_2.a(PalettesViewModel.class), new ViewModelLambda(ownerLazy, 28), new ViewModelLambda(ownerLazy, 29), factoryProducer);
        this.binding = FragmentViewBindingKt.viewBinding(this, PreferencesPaletteBinder.INSTANCE);
        FragmentDependencyLambda parentOwnerProducer = new FragmentDependencyLambda(this, 0);
        Lazy parentOwnerLazy = LazyKt.lazy(mode, new DelegateProvider(29, parentOwnerProducer));
        // DrawingViewModel is taken from the store of the owner in parentOwnerLazy, using
        // ViewModelStoreSupplier variants 0 for the store and 1 for the creation extras.
        this.drawingViewModelLazy = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, qo.x_2.a(DrawingViewModel.class), new ViewModelStoreSupplier(parentOwnerLazy, 0), new ViewModelStoreSupplier(parentOwnerLazy, 1), new SwitchLambda2(this, 29, parentOwnerLazy));
        // ResultCallbackHandler variant 0 receives this launcher's result, and variant 1 receives
        // the secondary launcher's result.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new b1_2(3), new ResultCallbackHandler(this, 0));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.primaryLauncher = registerForActivityResult;
        ActivityResultLauncher registerForActivityResult2 = registerForActivityResult(new b1_2(2), new ResultCallbackHandler(this, 1));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "registerForActivityResult(...)");
        this.secondaryLauncher = registerForActivityResult2;
    }

    public final PreferencesSettingsPaletteBinding getBinding() {
        return (PreferencesSettingsPaletteBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    public final PalettesViewModel getViewModel() {
        return (PalettesViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // getValue fetches or creates DrawingViewModel in the parent owner's store. A
            // RuntimeException thrown here or by createViewModels also pops the palette.
            ViewModelComponent viewModelComponent = ((DrawingViewModel) this.drawingViewModelLazy.getValue()).fileLockManagerHolder;
            // Without a drawing component the palette cannot be shown, so it is popped again.
            if (viewModelComponent == null) {
                requireParentFragment().getChildFragmentManager().popBackStack();
                return;
            }
            this.device = viewModelComponent.createViewModels();
        } catch (RuntimeException e) {
            // A failure leaves device null, so onViewCreated then wires nothing.
            requireParentFragment().getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to viewGroup
        // itself.
        View inflate = inflater.inflate(R.layout.preferences_settings_palette, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops the scanner only when onAttach succeeded. The view model can outlive this view,
        // and its onCleared does the full teardown.
        if (this.device != null) {
            PalettesViewModel viewModel = getViewModel();
            viewModel.leicaManager.wifiManager.stop();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Returns early when onAttach popped the palette, so no listener or observer is attached.
        if (this.device == null) {
            return;
        }
        getBinding().modelSpaceSection.setOnClickListener(new SnapModeClickListener(this, 0));
        getBinding().paperSpaceSection.setOnClickListener(new SnapModeClickListener(this, 1));
        // Without device support, the divider and the device section are hidden (8 is View.GONE),
        // and no scan listener, adapter or scan observers are set.
        if (!getViewModel().isLeicaSupported) {
            getBinding().devicesDivider.setVisibility(8);
            getBinding().devicesSection.setVisibility(8);
        } else {
            getBinding().scan.setOnClickListener(new SnapModeClickListener(this, 2));
            ScreenEventHandler clickListener = new ScreenEventHandler(this, 2);
            // ScreenEventHandler variant 2 is handed to the device list adapter.
            this.devicesAdapter = new PaletteItemAdapter(clickListener);
            RecyclerView recyclerView = getBinding().deviceList;
            requireContext();
            // Orientation 1 is vertical, and the list is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
            PaletteItemAdapter paletteItemAdapter = this.devicesAdapter;
            if (paletteItemAdapter != null) {
                recyclerView.setAdapter(paletteItemAdapter);
                // Each observer is passed the view lifecycle owner and a ScreenEventHandler
                // variant: 3 for the scanning state and 4 for the connection status.
                h0_2 isScanning = getViewModel().isScanning;
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                ScreenEventHandler onChanged = new ScreenEventHandler(this, 3);
                isScanning.f(viewLifecycleOwner, new FunctionWrapper(13, onChanged));
                h0_2 isConnected = getViewModel().isConnected;
                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                ScreenEventHandler onChanged2 = new ScreenEventHandler(this, 4);
                isConnected.f(viewLifecycleOwner2, new FunctionWrapper(13, onChanged2));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("devicesAdapter");
                throw null;
            }
        }
        // The error and loading observers are set up even without device support; their handlers
        // are variants 5 and 6, wrapped in LiveDataObserver rather than FunctionWrapper.
        h0_2 errorMessage = getViewModel().errorMessage;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        ScreenEventHandler onChanged3 = new ScreenEventHandler(this, 5);
        errorMessage.f(viewLifecycleOwner3, new LiveDataObserver(onChanged3));
        h0_2 isLoading = getViewModel().isLoading;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        ScreenEventHandler onChanged4 = new ScreenEventHandler(this, 6);
        isLoading.f(viewLifecycleOwner4, new LiveDataObserver(onChanged4));
        // The background observers, variants 0 and 1, are wired outside the device branch, so they
        // are set up whenever device is non-null.
        h0_2 modelBackground = getViewModel().modelBackground;
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        ScreenEventHandler onModelBackground = new ScreenEventHandler(this, 0);
        modelBackground.f(viewLifecycleOwner5, new FunctionWrapper(13, onModelBackground));
        h0_2 paperBackground = getViewModel().paperBackground;
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        ScreenEventHandler onPaperBackground = new ScreenEventHandler(this, 1);
        paperBackground.f(viewLifecycleOwner6, new FunctionWrapper(13, onPaperBackground));
    }
}
