/*
 * A bottom sheet that lists layouts from TraceViewModel in a kind-0 PaletteListAdapter. The view
 * model is obtained with suppliers that read a ViewModelStoreOwner from a Lazy built from
 * FactoryFunction objects. The binding comes from PaletteEditableItemListBinder applied to the
 * fragment's view. onViewCreated attaches the adapter, then observes the view model's layouts with
 * the view lifecycle owner and forwards each update to the adapter through EventDispatchLambda
 * code 3.
 */
package app.canvas.tasks;

import app.lifecycle.EvaluationStore;
import app.viewbinding.FragmentViewBindingKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;

import app.actions.FactoryFunction;
import app.actions.SwitchLambda;
import app.actions.ViewModelStoreSupplier;
import app.dispatch2.EventDispatchLambda;
import app.loading.ResizableBottomSheet;
import ui.canvas.animation.CallbackAdapter;
import app.ui.binding.ListTitleBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TraceListFragment extends ResizableBottomSheet {
    /**
     * Holds the property reference for binding. Element 0 is passed to binding.getValue as the
     * property descriptor.
     */
    public static final xo.e_2[] delegatedProperties;
    public static final TraceListFragmentCompanion Companion = new TraceListFragmentCompanion();
    public final EvaluationStore binding;
    public final androidx.lifecycle.j1_2 viewModel;

    static {
        qo.p_2 localPropertyReference = new qo.p_2(TraceListFragment.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/PaletteEditableItemListFragmentBinding;");
        qo.x_2.a.getClass();
        delegatedProperties = new xo.e_2[] {localPropertyReference};
    }

    public TraceListFragment() {
        FactoryFunction parentLookupChain = new FactoryFunction(12, this);
        // LazyThreadSafetyMode.NONE skips synchronization, so this Lazy must be read from a single
        // thread only.
        Lazy viewModelStoreOwnerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FactoryFunction(11, parentLookupChain));
        // The two ViewModelStoreSupplier codes and the SwitchLambda all share the same Lazy, so
        // the owner is resolved at most once.
        this.viewModel = qe.o_2.p(this, qo.x_2.a(TraceViewModel.class), new ViewModelStoreSupplier(viewModelStoreOwnerLazy, 12),
                new ViewModelStoreSupplier(viewModelStoreOwnerLazy, 13),
                new SwitchLambda(this, 5, viewModelStoreOwnerLazy));
        this.binding = FragmentViewBindingKt.viewBinding(this, PaletteEditableItemListBinder.instance);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The list view that ListTitleBinding later reads must exist in layouts_list_fragment, or
        // binding fails.
        View localView = layoutInflater.inflate(R.layout.layouts_list_fragment, viewGroup, false);
        return localView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Layout clicks go to EventDispatchLambda code 4, which holds this fragment.
        PaletteListAdapter paletteListAdapter = new PaletteListAdapter(new EventDispatchLambda(4, this));
        xo.e_2 descriptor = delegatedProperties[0];
        ((ListTitleBinding)this.binding.getValue(this, descriptor)).listView.setAdapter(paletteListAdapter);
        // getValue on the view model is only called here, after the view exists, so the view model
        // is resolved on first use.
        androidx.lifecycle.h0_2 layoutsData = ((TraceViewModel) this.viewModel.getValue()).layouts;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        EventDispatchLambda eventDispatchLambda = new EventDispatchLambda(3, paletteListAdapter);
        CallbackAdapter observer = new CallbackAdapter(eventDispatchLambda, 6);
        // The view lifecycle owner is passed rather than the fragment itself, which ties the
        // observation to this view instance.
        layoutsData.f(viewLifecycleOwner, observer);
    }
}
