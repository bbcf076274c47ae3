/*
 * Bottom sheet that shows the properties for an object in a single list. The constructor obtains a
 * DrawingPropertiesViewModel and a binding made by ObjectTypeBindingFunction, which is read
 * through properties[0]. Once the view exists, it sets the list title, installs a MultiTypeAdapter
 * and feeds that adapter from the view model's propertyFilter for as long as the view lifecycle
 * lasts.
 */
package app.palette;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.j1_2;

import com.evrinex.autocadws.R;

import adapters.MultiTypeAdapter;

import app.viewbinding.FragmentViewBindingKt;

import ui.canvas.animation.CallbackAdapter;

import app.checks.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.clicks.SwitchLambda2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.di.SwitchLambda;

import app.layers.DelegateProvider;
import app.layers.ViewModelLambda;

import app.lifecycle.EvaluationStore;

import app.loading.ResizableBottomSheet;

import kotlin.reflect.KProperty;

import app.request.DispatchLambda;

import kotlin.LazyKt;

import app.ui.binding.ListTitleBinding;

public final class ObjectPropertiesFragment extends ResizableBottomSheet {
  public static final ObjectPropertiesCompanion Companion = new ObjectPropertiesCompanion();
  /**
   * The binding delegate is read with this KProperty, so it must stay at index 0.
   */
  public static final KProperty[] properties = {new qo.p_2(ObjectPropertiesFragment.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/PaletteEditableItemListFragmentBinding;")};
  public final EvaluationStore binding;
  public final j1_2 viewModel;

  /**
   * The lazy value uses NONE mode, so it is built on first access without locking and must only be
   * touched from one thread.
   */
  public ObjectPropertiesFragment() {
    DelegateProvider delegateProvider3 = new DelegateProvider(17, this);
    Lazy lazyZ = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DelegateProvider(16, delegateProvider3));
    this.viewModel = qe.o_2.p(this, Reflection.a(DrawingPropertiesViewModel.class), new ViewModelLambda(lazyZ, 16), new ViewModelLambda(lazyZ, 17), new SwitchLambda2(this, 24, lazyZ));
    this.binding = FragmentViewBindingKt.viewBinding(this, ObjectTypeBindingFunction.BINDER);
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
    // CURRENT_VALUE is required: requireArguments throws without a bundle, and a missing string
    // fails checkNotNull.
    String string = requireArguments().getString("CURRENT_VALUE");
    Intrinsics.checkNotNull(string);
    ((ListTitleBinding) this.binding.getValue(this, properties[0])).listTitleView.setText(getResources().getString(R.string.propertiesObjectTitle));
    // Row clicks go to a DispatchLambda that holds this fragment.
    MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(new DispatchLambda(24, this));
    ((ListTitleBinding) this.binding.getValue(this, properties[0])).listView.setAdapter(multiTypeAdapter);
    h0_2 propertyFilter = ((DrawingPropertiesViewModel) this.viewModel.getValue()).propertyFilter;
    // Observation is tied to the view lifecycle owner, and each update goes through a SwitchLambda
    // holding the adapter and the current value string.
    propertyFilter.f(getViewLifecycleOwner(), new CallbackAdapter(new SwitchLambda(multiTypeAdapter, 18, string), 4));
  }
}
