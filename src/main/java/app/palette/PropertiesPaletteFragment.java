/*
 * Shows the properties palette: a list of editable object properties plus an empty-state panel, an
 * upgrade panel and a header title. A DrawingPropertiesViewModel scoped to this fragment and a
 * DrawingViewModel scoped to the parent fragment feed it. onAttach must first obtain
 * viewModelFactory through the shared view model; if it cannot, the parent's child back stack is
 * popped and onViewCreated skips all setup. Otherwise onViewCreated wires an adapter whose
 * callbacks open editors, and gives each view-model h0_2 field the view lifecycle owner and a
 * callback, mostly PropertiesPaletteHandler variants.
 */
package app.palette;

import app.lifecycle.EvaluationStore;
import app.viewbinding.FragmentViewBindingKt;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.j1_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.LiveDataObserver;
import app.cad.canvas.ViewModelFactory;
import app.clicks.ClickHandler;
import app.clicks.FunctionWrapper;
import app.clicks.SwitchLambda2;
import app.dependencies.ViewModelComponent;
import app.di.SwitchLambda;
import app.request.DispatchLambda;
import app.drawing.DrawingViewModel;
import app.layers.DelegateProvider;
import app.layers.ViewModelLambda;
import app.ui.binding.PropertiesPaletteBinding;

import com.evrinex.autocadws.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class PropertiesPaletteFragment extends Fragment {
    /**
     * Property descriptor for binding, passed to the delegate in getBinding1.
     */
    public static final KProperty[] delegatedProperties = new KProperty[]{new qo.p_2(PropertiesPaletteFragment.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/PropertiesPaletteBinding;")};
    public static final PropertiesPaletteCompanion Companion = new PropertiesPaletteCompanion();
    public final EvaluationStore bindingDelegate;
    public final j1_2 sharedViewModel;
    public final j1_2 viewModel;
    /**
     * Set in onAttach and left null when setup there fails; onViewCreated checks for that, and
     * PropertiesPaletteLambda's factory variant throws if asked for it while null.
     */
    public ViewModelFactory viewModelFactory;

    public PropertiesPaletteFragment() {
        super(R.layout.properties_palette);
        // Variant 3 hands out viewModelFactory and variant 2 returns this fragment, so the
        // properties view model is owned by this fragment and built with the factory from
        // onAttach.
        final PropertiesPaletteLambda factoryProducer = new PropertiesPaletteLambda(this, 3);
        final PropertiesPaletteLambda function0 = new PropertiesPaletteLambda(this, 2);
        // NONE mode computes the owner without locking, which relies on these lazies being read
        // from one thread.
        final LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        final Lazy lazy = LazyKt.lazy(mode, new DelegateProvider(20, function0));
        this.viewModel = qe.o_2.p(this, Reflection.getOrCreateKotlinClass(DrawingPropertiesViewModel.class), new ViewModelLambda(lazy, 20), new ViewModelLambda(lazy, 21), factoryProducer);
        // Variant 0 returns the parent fragment, so the DrawingViewModel is the one the parent
        // holds.
        final PropertiesPaletteLambda function2 = new PropertiesPaletteLambda(this, 0);
        final Lazy lazy2 = LazyKt.lazy(mode, new DelegateProvider(21, function2));
        this.sharedViewModel = qe.o_2.p(this, Reflection.getOrCreateKotlinClass(DrawingViewModel.class), new ViewModelLambda(lazy2, 22), new ViewModelLambda(lazy2, 23), new SwitchLambda2(this, 26, lazy2));
        this.bindingDelegate = FragmentViewBindingKt.viewBinding(this, PropertiesPaletteBinder.BINDER);
    }

    public final PropertiesPaletteBinding getBinding1() {
        return (PropertiesPaletteBinding)this.bindingDelegate.getValue(this, PropertiesPaletteFragment.delegatedProperties[0]);
    }

    public final DrawingPropertiesViewModel getPropertiesViewModel() {
        return (DrawingPropertiesViewModel)this.viewModel.getValue();
    }

    /**
     * Reads fileLockManagerHolder from the shared DrawingViewModel and asks it for the view model
     * factory. When the holder is null, or the lookup throws a RuntimeException, the parent's
     * child back stack is popped and viewModelFactory stays null.
     */
    public final void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            final ViewModelComponent fileLockManagerHolder = ((DrawingViewModel) this.sharedViewModel.getValue()).fileLockManagerHolder;
            if (fileLockManagerHolder == null) {
                this.requireParentFragment().getChildFragmentManager().popBackStack();
                return;
            }
            this.viewModelFactory = fileLockManagerHolder.createViewModels();
        }
        catch (RuntimeException ex) {
            this.requireParentFragment().getChildFragmentManager().popBackStack();
        }
    }

    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // No factory means onAttach popped this fragment; reading the properties view model here
        // would throw, so nothing is set up.
        if (this.viewModelFactory == null) {
            return;
        }
        // On a small screen the header title is hidden with GONE (8); otherwise it is VISIBLE (0).
        final boolean boolean1 = this.requireArguments().getBoolean("SMALL_SCREEN_KEY");
        final int n = 8;
        final PropertiesPaletteBinding binding1 = this.getBinding1();
        int n2;
        if (boolean1) {
            n2 = 8;
        }
        else {
            n2 = 0;
        }
        binding1.paletteHeaderToolbarTitle.setVisibility(n2);
        // The adapter receives variant 6, which opens a PropertyEditorFragment for an
        // ObjectProperty, and variant 7, which opens an ObjectPropertiesFragment for a
        // PropertyObjectTypeItem.
        final PropertiesPaletteHandler f = new PropertiesPaletteHandler(this, 6);
        final PropertiesPaletteHandler f2 = new PropertiesPaletteHandler(this, 7);
        final PropertyPaletteAdapter propertyPaletteAdapter = new PropertyPaletteAdapter(f, f2);
        // Change animations are switched off only when the animator is a DefaultItemAnimator; any
        // other animator is left as is.
        final androidx.recyclerview.widget.RecyclerView.ItemAnimator itemAnimator = this.getBinding1().items.getItemAnimator();
        final androidx.recyclerview.widget.DefaultItemAnimator defaultItemAnimator = (itemAnimator instanceof androidx.recyclerview.widget.DefaultItemAnimator) ? ((androidx.recyclerview.widget.DefaultItemAnimator)itemAnimator) : null;
        if (defaultItemAnimator != null) {
            defaultItemAnimator.setSupportsChangeAnimations(false);
        }
        this.requireContext();
        // Orientation 1 is vertical, not reversed.
        this.getBinding1().items.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        this.getBinding1().items.setAdapter(propertyPaletteAdapter);
        // lineWeights goes to variant 1, which treats each value as a DialogAction and opens the
        // pricing page for a DocumentUriProvider.
        final h0_2 lineWeights = this.getPropertiesViewModel().lineWeights;
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        lineWeights.f(viewLifecycleOwner, new LiveDataObserver(new PropertiesPaletteHandler(this, 1)));
        final h0_2 selectedLayers = this.getPropertiesViewModel().selectedLayers;
        final LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        // selectedLayers drives proContainer visibility through variant 2.
        selectedLayers.f(viewLifecycleOwner2, new FunctionWrapper(11, new PropertiesPaletteHandler(this, 2)));
        final h0_2 paywallState = this.getPropertiesViewModel().paywallState;
        final LifecycleOwner viewLifecycleOwner3 = this.getViewLifecycleOwner();
        // paywallState and propertyItems go to lambdas that hold the adapter rather than to this
        // fragment's handler.
        paywallState.f(viewLifecycleOwner3, new FunctionWrapper(11, new DispatchLambda(25, propertyPaletteAdapter)));
        final h0_2 propertyItems = this.getPropertiesViewModel().propertyItems;
        final LifecycleOwner viewLifecycleOwner4 = this.getViewLifecycleOwner();
        propertyItems.f(viewLifecycleOwner4, new FunctionWrapper(11, new SwitchLambda(propertyPaletteAdapter, 22, this)));
        final h0_2 propertyVisible = this.getPropertiesViewModel().propertyVisible;
        final LifecycleOwner viewLifecycleOwner5 = this.getViewLifecycleOwner();
        // propertyVisible drives emptyStateContainer (variant 3), emptySelectionMessage sets the
        // empty-state text from a string resource id (variant 4), and editEnabled shows a snackbar
        // (variant 5).
        propertyVisible.f(viewLifecycleOwner5, new FunctionWrapper(11, new PropertiesPaletteHandler(this, 3)));
        final h0_2 emptySelectionMessage = this.getPropertiesViewModel().emptySelectionMessage;
        final LifecycleOwner viewLifecycleOwner6 = this.getViewLifecycleOwner();
        emptySelectionMessage.f(viewLifecycleOwner6, new FunctionWrapper(11, new PropertiesPaletteHandler(this, 4)));
        final h0_2 editEnabled = this.getPropertiesViewModel().editEnabled;
        final LifecycleOwner viewLifecycleOwner7 = this.getViewLifecycleOwner();
        editEnabled.f(viewLifecycleOwner7, new LiveDataObserver(new PropertiesPaletteHandler(this, 5)));
        final PropertiesPaletteBinding binding2 = this.getBinding1();
        final ClickHandler onClickListener = new ClickHandler(n, this);
        binding2.upgradeProperties.setOnClickListener(onClickListener);
        // The shared DrawingViewModel's canvasModeData feeds variant 0, which copies each
        // FileEntry into the properties view model.
        final h0_2 canvasModeData = ((DrawingViewModel) this.sharedViewModel.getValue()).canvasModeData;
        final LifecycleOwner viewLifecycleOwner8 = this.getViewLifecycleOwner();
        canvasModeData.f(viewLifecycleOwner8, new FunctionWrapper(11, new PropertiesPaletteHandler(this, 0)));
    }
}
