/*
 * Shows the views palette, a list of the drawing's layouts that the user can switch between. The
 * fragment owns a LayerListViewModel built by a ViewModelFactory and shares its parent fragment's
 * DrawingViewModel. onAttach must build the factory from the shared model before the view is set
 * up; if it cannot, it pops the parent's child back stack and onViewCreated then does nothing.
 * onViewCreated wires the adapter and subscribes PaletteEventHandler and PaletteListObserver
 * instances to the view models' LiveData for the view's lifetime.
 */
package app.layers2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.j1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.autocadws.R;

import app.analytics.LiveDataObserver;

import app.clicks.FunctionWrapper;
import app.clicks.SwitchLambda2;

import kotlin.jvm.internal.Intrinsics;
import app.checks.PropertyReference;
import app.checks.Reflection;

import app.cad.canvas.ViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import app.dependencies.ViewModelComponent;

import app.drawing.DrawingViewModel;

import app.layers.DelegateProvider;
import app.layers.ViewModelLambda;

import app.lifecycle.EvaluationStore;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.viewmodel.FragmentViewModels;
import app.ui.binding.ViewsPaletteBinding;

import app.utils.PropertyRef;

import app.viewbinding.FragmentViewBindingKt;

public final class ViewsPaletteFragment extends Fragment {
    public final EvaluationStore binding;
    /**
     * Set in onAttach and read by the LayerListViewModel lazy through PaletteFragmentProvider type
     * 2; null means setup failed.
     */
    public ViewModelFactory viewModelFactory;
    public final j1_2 viewModel;
    public final j1_2 sharedViewModel;
    public static final ViewsPaletteFragmentCompanion Companion = new ViewsPaletteFragmentCompanion();
    /**
     * Property descriptor passed when reading the binding delegate.
     */
    public static final PropertyRef[] propertyDelegates = {new PropertyReference(ViewsPaletteFragment.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/ViewsPaletteBinding;")};

    public ViewsPaletteFragment() {
        super(R.layout.views_palette);
        // LayerListViewModel is stored against this fragment (provider type 1) and built by the
        // factory (type 2), so nothing is created until viewModel is first read.
        PaletteFragmentProvider ownerProvider = new PaletteFragmentProvider(this, 1);
        PaletteFragmentProvider paletteFragmentProvider = new PaletteFragmentProvider(this, 2);
        // NONE skips locking, so these lazies must be read from one thread only, the main thread
        // for fragment code.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        Lazy ownerLazy = LazyKt.lazy(lazyThreadSafetyMode, new DelegateProvider(11, ownerProvider));
        this.viewModel = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LayerListViewModel.class), new ViewModelLambda(ownerLazy, 12), new ViewModelLambda(ownerLazy, 13), paletteFragmentProvider);
        PaletteFragmentProvider paletteFragmentProvider2 = new PaletteFragmentProvider(this, 0);
        // DrawingViewModel is looked up against the parent fragment, so the palette shares the
        // instance its parent uses.
        Lazy parentLazy = LazyKt.lazy(lazyThreadSafetyMode, new DelegateProvider(12, paletteFragmentProvider2));
        this.sharedViewModel = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DrawingViewModel.class), new ViewModelLambda(parentLazy, 14), new ViewModelLambda(parentLazy, 15), new SwitchLambda2(this, 21, parentLazy));
        this.binding = FragmentViewBindingKt.viewBinding(this, ViewsPaletteBindingFunction.INSTANCE);
    }

    public final LayerListViewModel getViewModel() {
        return (LayerListViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // Reading sharedViewModel here already needs the parent fragment; a null
            // fileLockManagerHolder means no factory can be built.
            ViewModelComponent component = ((DrawingViewModel) this.sharedViewModel.getValue()).fileLockManagerHolder;
            if (component == null) {
                requireParentFragment().getChildFragmentManager().popBackStack();
            } else {
                this.viewModelFactory = component.createViewModels();
            }
        } catch (RuntimeException e) {
            // Any runtime failure while resolving the shared model or creating the factory is
            // handled like a missing component.
            requireParentFragment().getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Without a factory the fragment is being popped, and reading viewModel now would throw,
        // so setup stops here.
        if (this.viewModelFactory == null) {
            return;
        }
        // When SMALL_SCREEN_KEY is true the header title is hidden (GONE), otherwise it is shown;
        // requireArguments throws if the fragment has no arguments.
        boolean smallScreen = requireArguments().getBoolean("SMALL_SCREEN_KEY");
        ((ViewsPaletteBinding) this.binding.getValue(this, propertyDelegates[0])).headerTitle.setVisibility(smallScreen ? 8 : 0);
        // Type 3 makes the handler take its layout click branch.
        PaletteLayoutAdapter paletteLayoutAdapter = new PaletteLayoutAdapter(new PaletteEventHandler(this, 3));
        PropertyRef propertyRef = propertyDelegates[0];
        RecyclerView recyclerView = ((ViewsPaletteBinding) this.binding.getValue(this, propertyRef)).viewsList;
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        SimpleItemAnimator simpleItemAnimator = itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
        if (simpleItemAnimator != null) {
            // Turning off change animations keeps rows from animating when refresh or list updates
            // rebind them.
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        recyclerView.setAdapter(paletteLayoutAdapter);
        // Each observer is tied to the view lifecycle, so it stops when the view is destroyed even
        // though the fragment lives on.
        getViewModel().layers.f(getViewLifecycleOwner(), new FunctionWrapper(9, new PaletteListObserver(paletteLayoutAdapter, 0)));
        // Error values show a snackbar and progress values update the shared editor state, through
        // handler types 0 and 1.
        getViewModel().error.f(getViewLifecycleOwner(), new LiveDataObserver(new PaletteEventHandler(this, 0)));
        getViewModel().progress.f(getViewLifecycleOwner(), new LiveDataObserver(new PaletteEventHandler(this, 1)));
        ((DrawingViewModel) this.sharedViewModel.getValue()).canvasModeData.f(getViewLifecycleOwner(), new FunctionWrapper(9, new PaletteEventHandler(this, 2)));
        // isLocked feeds the adapter's enabled flag; its value comes from canvasModeData through
        // handler type 2 above.
        getViewModel().isLocked.f(getViewLifecycleOwner(), new FunctionWrapper(9, new PaletteListObserver(paletteLayoutAdapter, 1)));
    }
}
