/*
 * Bottom sheet that lists the trace's contributors. It inflates the palette editable item list
 * layout, sets its title, and fills the list from a MultiTypeAdapter that receives each emission
 * of the TraceViewModel's contributorsLive. The view model and the view binding are both reached
 * through delegates created in the constructor.
 */
package app.canvas.tasks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.actions.FactoryFunction;
import app.actions.ViewModelStoreSupplier;
import app.actions.SwitchLambda;
import adapters.MultiTypeAdapter;
import ui.canvas.animation.CallbackAdapter;
import app.dispatch2.EventDispatchLambda;
import app.lifecycle.EvaluationStore;
import app.loading.ResizableBottomSheet;
import app.ui.binding.ListTitleBinding;
import app.viewbinding.FragmentViewBindingKt;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TraceContributorsFragment2 extends ResizableBottomSheet {

    /**
     * Holds the property reference the binding delegate needs; index 0 is the binding property,
     * used by every getValue call below.
     */
    public static final xo.e_2[] propertyRefs;
    public static final TraceContributorsCompanion Companion;
    public final androidx.lifecycle.j1_2 viewModel;
    public final EvaluationStore binding;

    static {
        qo.p_2 reference = new qo.p_2(
                TraceContributorsFragment2.class, "binding",
                "getBinding()Lcom/evrinex/autocadws/databinding/PaletteEditableItemListFragmentBinding;");
        qo.x_2.a.getClass();
        propertyRefs = new xo.e_2[]{reference};
        Companion = new TraceContributorsCompanion();
    }

    /**
     * The owner factory feeds a NONE-mode lazy, so the owner is resolved without locking on first
     * access.
     */
    public TraceContributorsFragment2() {
        FactoryFunction viewModelOwnerFactory = new FactoryFunction(6, this);
        Lazy viewModelLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new FactoryFunction(5, viewModelOwnerFactory));
        viewModel = qe.o_2.p(
                this,
                qo.x_2.a(TraceViewModel.class),
                new ViewModelStoreSupplier(viewModelLazy, 6),
                new ViewModelStoreSupplier(viewModelLazy, 7),
                new SwitchLambda(this, 2, viewModelLazy));
        binding = FragmentViewBindingKt.viewBinding(this, PaletteListItemBinder.BINDER);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself; attaching
        // here as well would give the view a parent twice.
        return inflater.inflate(R.layout.palette_editable_item_list_fragment, group, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        EvaluationStore binding = this.binding;
        ((ListTitleBinding) binding.getValue(this, propertyRefs[0]))
                .listTitleView.setText(getResources().getString(R.string.trace_contributors));

        final androidx.lifecycle.j1_2 viewModel = this.viewModel;
        EventDispatchLambda dispatch = new EventDispatchLambda(2, this);
        // The adapter is built with the view model's adskId and a dispatch lambda that holds this
        // fragment.
        MultiTypeAdapter adapter = new MultiTypeAdapter(
                ((TraceViewModel) viewModel.getValue()).adskId, dispatch);

        ((ListTitleBinding) binding.getValue(this, propertyRefs[0]))
                .listView.setAdapter(adapter);
        ((ListTitleBinding) binding.getValue(this, propertyRefs[0]))
                .listView.setItemAnimator(null);

        androidx.lifecycle.LiveData contributorsLive = ((TraceViewModel) viewModel.getValue()).contributorsLive;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        EventDispatchLambda dispatch2 = new EventDispatchLambda(1, adapter);
        // Observing with the view lifecycle owner means LiveData stops delivering once the view is
        // destroyed, so updates never reach an adapter whose list is gone. Each emission goes
        // through a dispatch lambda holding the adapter.
        contributorsLive.observe(viewLifecycleOwner, new CallbackAdapter(dispatch2, 5));
    }
}
