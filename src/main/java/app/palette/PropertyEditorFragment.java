/*
 * Bottom sheet that lets the user pick a new value for one property. It reads the title, the
 * property type and the current value from its arguments, then chooses an adapter and a view-model
 * source by the type's ordinal: a color grid, a layer list or a string list. Each adapter gets an
 * ItemSelectionHandler, which writes the picked value through getViewModel().updateProperty and
 * then calls close.
 */
package app.palette;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.j1_2;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.autocadws.R;

import adapters.ColorSelectorAdapter;
import adapters.GridLayoutFactory;
import adapters.MultiTypeAdapter;

import app.viewbinding.FragmentViewBindingKt;

import app.cad.command.PropertyType;

import app.checks.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.clicks.FunctionWrapper;
import app.clicks.SwitchLambda2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.di.SwitchLambda;

import kotlin.jvm.functions.Function1;

import app.layers.DelegateProvider;
import app.layers.ViewModelLambda;

import app.lifecycle.EvaluationStore;

import app.loading.ResizableBottomSheet;

import logging.Logger3;

import kotlin.reflect.KProperty;

import kotlin.LazyKt;

import app.text.StringHelpers;

import app.ui.binding.ListTitleBinding;

public final class PropertyEditorFragment extends ResizableBottomSheet {
  public static final PropertyEditorCompanion Companion = new PropertyEditorCompanion();
  /**
   * The binding delegate is read with this KProperty, so it must stay at index 0.
   */
  public static final KProperty[] properties = {new qo.p_2(PropertyEditorFragment.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/PaletteEditableItemListFragmentBinding;")};
  public final EvaluationStore binding;
  public final j1_2 viewModel;

  /**
   * The lazy value uses NONE mode, so it is built on first access without locking and must only be
   * touched from one thread.
   */
  public PropertyEditorFragment() {
    DelegateProvider delegateProvider3 = new DelegateProvider(19, this);
    Lazy lazyZ = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DelegateProvider(18, delegateProvider3));
    this.viewModel = qe.o_2.p(this, Reflection.a(DrawingPropertiesViewModel.class), new ViewModelLambda(lazyZ, 18), new ViewModelLambda(lazyZ, 19), new SwitchLambda2(this, 25, lazyZ));
    this.binding = FragmentViewBindingKt.viewBinding(this, LayerBindingFunction.BINDER);
  }

  /**
   * Reads the binding delegate through properties[0] and casts the result to ListTitleBinding.
   */
  public final ListTitleBinding getBinding() {
    return (ListTitleBinding) this.binding.getValue(this, properties[0]);
  }

  public final DrawingPropertiesViewModel getViewModel() {
    return (DrawingPropertiesViewModel) this.viewModel.getValue();
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    return layoutInflater.inflate(R.layout.palette_editable_item_list_fragment, viewGroup, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    // TITLE may be absent, and then null goes straight to setText. TYPE and CURRENT_VALUE are
    // required: if either is missing, an IllegalStateException is thrown before any view is
    // touched.
    String string = requireArguments().getString("TITLE");
    PropertyType type = (PropertyType) requireArguments().getParcelable("TYPE");
    if (type == null) {
      throw new IllegalStateException("Invalid property type");
    }
    Object obj = requireArguments().get("CURRENT_VALUE");
    if (obj == null) {
      throw new IllegalStateException("Invalid property current value");
    }
    getBinding().listTitleView.setText(string);
    // Ordinal 0 skips both branches and reaches the color grid at the end, ordinal 1 builds the
    // layer list, and every other ordinal builds the string list.
    int iOrdinal = type.ordinal();
    if (iOrdinal != 0) {
      if (iOrdinal != 1) {
        MultiTypeAdapter stringAdapter = new MultiTypeAdapter((Function1) new ItemSelectionHandler(this, type, 2));
        getBinding().listView.setAdapter(stringAdapter);
        // Picks the string source by ordinal: 2 reads indexedColorsList, 3 colorsList, 4
        // selectedObjects, 5 objectTypes and 6 propertyCategories. For example, a type with
        // ordinal 5 lists objectTypes, and the picked string is passed unchanged to
        // updateProperty.
        int iOrdinal2 = type.ordinal();
        h0_2 categories;
        if (iOrdinal2 != 2) {
          if (iOrdinal2 != 3) {
            if (iOrdinal2 != 4) {
              if (iOrdinal2 != 5) {
                if (iOrdinal2 != 6) {
                  // Any other ordinal reports the failure through StringHelpers with Logger3 and
                  // leaves categories null, so if that call returns, nothing is observed and the
                  // list stays empty.
                  StringHelpers.failWithMessage("Invalid property type", Logger3.INSTANCE);
                  categories = null;
                } else {
                  categories = getViewModel().propertyCategories;
                }
              } else {
                categories = getViewModel().objectTypes;
              }
            } else {
              categories = getViewModel().selectedObjects;
            }
          } else {
            categories = getViewModel().colorsList;
          }
        } else {
          categories = getViewModel().indexedColorsList;
        }
        if (categories != null) {
          // Observation is tied to the view lifecycle owner, and each update goes through a
          // SwitchLambda holding the adapter and the current value.
          categories.f(getViewLifecycleOwner(), new FunctionWrapper(10, new SwitchLambda(stringAdapter, 21, obj)));
        }
        return;
      }
      // Layer list: the variant 1 handler expects LayerInfo items and writes their name as the new
      // value.
      MultiTypeAdapter layerAdapter = new MultiTypeAdapter(new ItemSelectionHandler(this, type, 1));
      getBinding().listView.setAdapter(layerAdapter);
      getViewModel().layers.f(getViewLifecycleOwner(), new FunctionWrapper(10, new SwitchLambda(layerAdapter, 20, obj)));
      return;
    }
    // colors are shown in a grid
    ColorSelectorAdapter colorSelectorAdapter = new ColorSelectorAdapter(new ItemSelectionHandler(this, type, 0));
    RecyclerView recyclerView = getBinding().listView;
    Context context = recyclerView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    // The grid layout manager is built from the same adapter and is set before the adapter is
    // attached.
    recyclerView.setLayoutManager(GridLayoutFactory.createLayoutManager(context, colorSelectorAdapter));
    recyclerView.setAdapter(colorSelectorAdapter);
    // Colors come from colorItems, and each update goes through a SwitchLambda holding the grid
    // adapter and the current value.
    getViewModel().colorItems.f(getViewLifecycleOwner(), new FunctionWrapper(10, new SwitchLambda(colorSelectorAdapter, 19, obj)));
  }

  /** Closes the editor once a value has been picked. */
  public final void close() {
    dismiss();
  }
}
