/*
 * Palette page where the user picks one property of a layer, its color, line type or line weight,
 * from a list. The LAYER and TYPE arguments choose the layer and the property. onViewCreated sets
 * the title, builds an adapter whose selection callback is a LayerPropertySelected, and observes a
 * field of the shared LayersViewModel that feeds the adapter. The back button is wired last, with
 * the same layer, whatever the type.
 */
package app.layers;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.j1_2;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.autocadws.R;

import adapters.ColorSelectorAdapter;
import adapters.GridLayoutFactory;
import adapters.MultiTypeAdapter;
import app.lifecycle.EvaluationStore;
import app.clicks.ClickDispatcher;
import app.clicks.FunctionWrapper;
import app.clicks.SwitchLambda;
import app.clicks.SwitchLambda2;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import com.evrinex.autocadws.databinding.PaletteEditableItemListWithBackFragmentBinding;
import app.cad.command.LayerInfo;
import app.cad.command.PropertyType;
import app.viewbinding.FragmentViewBindingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import app.checks.Reflection;
import kotlin.LazyKt;
import palette.BasePaletteFragment;
import kotlin.reflect.KProperty;
import refresh.AdapterRefresh;
import updates.AdapterUpdate;
import app.viewmodel.FragmentViewModels;

public final class LayerPropertyListFragment extends BasePaletteFragment {
    /**
     * Holds the KProperty for binding; getBinding passes it to bindingDelegate as the property
     * key.
     */
    public static final KProperty[] delegatedProperties;
    public static final LayerPropertyListFactory Companion;
    /**
     * Read through getValue in getViewModel, so the view model is reached only when that method is
     * called.
     */
    public final j1_2 viewModelLazy;
    public final EvaluationStore bindingDelegate;

    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(LayerPropertyListFragment.class, "binding",
                "getBinding()Lcom/evrinex/autocadws/databinding/PaletteEditableItemListWithBackFragmentBinding;", 0);
        delegatedProperties = new KProperty[]{bindingProperty};
        Companion = new LayerPropertyListFactory();
    }

    public LayerPropertyListFragment() {
        SwitchLambda ownerProducer = new SwitchLambda(29, this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchLambda(28, ownerProducer));
        // The owner, extras and factory producers all come from this fragment through ownerLazy,
        // which uses LazyThreadSafetyMode.NONE and so has no locking.
        viewModelLazy = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LayersViewModel.class),
                new ViewModelLambda(ownerLazy, 28), new ViewModelLambda(ownerLazy, 29), new SwitchLambda2(this, 15, ownerLazy));
        // The binding is built by EditableItemListBindingReference from the fragment's view;
        // onCreateView does the inflating.
        bindingDelegate = FragmentViewBindingKt.viewBinding(this, EditableItemListBindingReference.INSTANCE);
    }

    public final PaletteEditableItemListWithBackFragmentBinding getBinding() {
        KProperty property = delegatedProperties[0];
        return (PaletteEditableItemListWithBackFragmentBinding) bindingDelegate.getValue(this, property);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.palette_editable_item_list_with_back_fragment, group, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // requireArguments throws if the fragment has no arguments, and checkNotNull throws if
        // LAYER is absent, so both are preconditions for this page.
        Parcelable parcelable = requireArguments().getParcelable("LAYER");
        Intrinsics.checkNotNull(parcelable);
        LayerInfo layer = (LayerInfo) parcelable;
        // TYPE may be absent; a null type maps to -1 below.
        PropertyType type = (PropertyType) requireArguments().getParcelable("TYPE");
        int mapped;
        if (type == null) {
            mapped = -1;
        } else {
            // switchMap turns the enum ordinal into a case number: 1 for color, 2 for line type, 3
            // for line weight. Any other result, including -1, leaves the title and list unset,
            // but the back button is still wired.
            mapped = LayerPropertyTypeMappings.switchMap[type.ordinal()];
        }
        if (mapped != 1) {
            if (mapped != 2) {
                // Line weight path: the callback uses action 2, which LayerPropertySelected
                // handles in its default branch, and the list is refilled from nameErrorLive
                // through AdapterUpdate.
                if (mapped == 3) {
                    getBinding().title.setText(getString(R.string.lineWeight));
                    MultiTypeAdapter adapter = new MultiTypeAdapter(new LayerPropertySelected(this, layer, 2));
                    getBinding().itemList.setAdapter(adapter);
                    h0_2 lineWeights = getViewModel().nameErrorLive;
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    AdapterUpdate update = new AdapterUpdate(this, layer, adapter, 10);
                    lineWeights.observe(viewLifecycleOwner, new FunctionWrapper(6, update));
                }
            } else {
                // Line type path. Example: a type whose switchMap entry is 2 gets a
                // LayerPropertySelected with action 1, so picking a name launches
                // UpdateLayerPropertyTask with a last argument of 0.
                getBinding().title.setText(getString(R.string.lineType));
                MultiTypeAdapter adapter = new MultiTypeAdapter(new LayerPropertySelected(this, layer, 1));
                getBinding().itemList.setAdapter(adapter);
                h0_2 lineTypes = getViewModel().layersResultLive;
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                AdapterRefresh refresh = new AdapterRefresh(adapter, 11, layer);
                lineTypes.observe(viewLifecycleOwner, new FunctionWrapper(6, refresh));
            }
        } else {
            // Color path: only this branch sets a layout manager, a grid built by
            // GridLayoutFactory from the list's context and the color adapter; the other paths set
            // none here.
            getBinding().title.setText(getString(R.string.color));
            ColorSelectorAdapter colorAdapter = new ColorSelectorAdapter(new LayerPropertySelected(this, layer, 0));
            RecyclerView itemList = getBinding().itemList;
            Context context = itemList.getContext();
            itemList.setLayoutManager(GridLayoutFactory.createLayoutManager(context, colorAdapter));
            itemList.setAdapter(colorAdapter);
            h0_2 colors = getViewModel().colorListLive;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            AdapterRefresh refresh = new AdapterRefresh(colorAdapter, 10, layer);
            colors.observe(viewLifecycleOwner, new FunctionWrapper(6, refresh));
        }
        // Runs for every type, including an unmatched one, and carries the same layer as the list.
        getBinding().backButton.setOnClickListener(new ClickDispatcher(this, 7, layer));
    }

    public final LayersViewModel getViewModel() {
        // The cast assumes the lazy was created for LayersViewModel, as the constructor does.
        return (LayersViewModel) viewModelLazy.getValue();
    }
}
