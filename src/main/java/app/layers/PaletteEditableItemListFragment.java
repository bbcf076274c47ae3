/*
 * A bottom sheet that shows selectable colors in a grid, starting from an AcadColor passed under
 * the "COLOR" argument. It fetches its LayersViewModel lazily through ViewModelLazy, and
 * ItemListBindingFactory builds its BackListBinding from the inflated view. onViewCreated sets the
 * title, installs a ColorSelectorAdapter with a grid layout, feeds it from the view model's
 * colorListLive, and wires the back view. Every binding read goes through the binding delegate,
 * keyed by delegatedProperties[0].
 */
package app.layers;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.autocadws.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.request.DispatchLambda;
import app.clicks.ClickDispatcher;
import app.cloud.ui.ViewModelStoreProvider;
import app.clicks.SwitchLambda;
import app.clicks.SwitchLambda2;

import ui.canvas.animation.CallbackAdapter;

import adapters.ColorSelectorAdapter;
import adapters.GridLayoutFactory;

import app.viewbinding.FragmentViewBindingKt;

import app.loading.ResizableBottomSheet;

import app.lifecycle.EvaluationStore;

import app.cad.command.AcadColor;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Intrinsics;
import app.checks.Reflection;

import app.ui.binding.BackListBinding;

import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class PaletteEditableItemListFragment extends ResizableBottomSheet {

    public static final AcadDMProviderErrorCodeCompanion Companion;
    /**
     * Holds the KProperty for "binding", which is passed to binding.getValue as the property
     * reference, so index 0 must stay matched to that delegate.
     */
    public static final KProperty[] delegatedProperties;

    static {
        Companion = new AcadDMProviderErrorCodeCompanion();
        delegatedProperties = new KProperty[]{
                new qo.p_2(PaletteEditableItemListFragment.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/PaletteEditableItemListWithBackFragmentBinding;")
        };
    }

    public final ViewModelLazy viewModel;
    public final EvaluationStore binding;

    public PaletteEditableItemListFragment() {
        SwitchLambda switchLambda = new SwitchLambda(23, this);
        // LazyThreadSafetyMode.NONE takes no lock, so concurrent first reads from several threads
        // are not guarded; fragment lifecycle callbacks run on the main thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchLambda(22, switchLambda));
        // LayersViewModel is resolved on the first getValue, through producers built on ownerLazy.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LayersViewModel.class), new ViewModelStoreProvider(ownerLazy, 22), new ViewModelStoreProvider(ownerLazy, 23), new SwitchLambda2(this, 12, ownerLazy));
        // The delegate gets ItemListBindingFactory.INSTANCE to turn the fragment's view into a
        // BackListBinding.
        this.binding = FragmentViewBindingKt.viewBinding(this, ItemListBindingFactory.INSTANCE);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and attaching it here as well would fail when the view already has a
        // parent.
        return layoutInflater.inflate(R.layout.palette_editable_item_list_with_back_fragment, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // requireArguments throws if no arguments bundle was set, a missing "COLOR" entry fails at
        // checkNotNull, and a Parcelable of another type fails at the cast.
        Parcelable parcelable = requireArguments().getParcelable("COLOR");
        Intrinsics.checkNotNull(parcelable);
        AcadColor acadColor = (AcadColor) parcelable;
        ((BackListBinding) this.binding.getValue(this, delegatedProperties[0])).listTitleView.setText(getString(R.string.color));
        ColorSelectorAdapter colorSelectorAdapter = new ColorSelectorAdapter(new DispatchLambda(20, this));
        RecyclerView recyclerView = ((BackListBinding) this.binding.getValue(this, delegatedProperties[0])).listView;
        GridLayoutFactory gridLayoutFactory = ColorSelectorAdapter.Companion;
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        gridLayoutFactory.getClass();
        recyclerView.setLayoutManager(GridLayoutFactory.createLayoutManager(context, colorSelectorAdapter));
        // After the adapter is attached, it is fed from colorListLive through a callback that also
        // receives the starting color. That observer is registered with getViewLifecycleOwner,
        // which is only valid while the view exists, and the back view's click handler receives
        // the same color.
        recyclerView.setAdapter(colorSelectorAdapter);
        ((LayersViewModel) this.viewModel.getValue()).colorListLive.observe(getViewLifecycleOwner(), new CallbackAdapter(new app.di.SwitchLambda(colorSelectorAdapter, 9, acadColor), 2));
        ((BackListBinding) this.binding.getValue(this, delegatedProperties[0])).backView.setOnClickListener(new ClickDispatcher(this, 6, acadColor));
    }
}
