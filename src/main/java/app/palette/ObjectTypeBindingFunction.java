/*
 * Function object that binds an inflated View with ListTitleBinding.bind. ObjectPropertiesFragment
 * hands its shared BINDER instance to the view-binding delegate.
 */
package app.palette;

import android.view.View;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ListTitleBinding;

import kotlin.jvm.functions.Function1;

public final class ObjectTypeBindingFunction extends FunctionReferenceImpl implements Function1 {
  public static final ObjectTypeBindingFunction BINDER = new ObjectTypeBindingFunction(1, ListTitleBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/PaletteEditableItemListFragmentBinding;", 0);

  public ObjectTypeBindingFunction(int i, Class cls, String str, String str2, int i2) {
    super(i, cls, str, str2, i2);
  }

  /**
   * The argument is cast to View and checked for null before binding, so a wrong type or a null
   * throws.
   */
  @Override
  public final Object invoke(Object obj) {
    View view = (View) obj;
    Intrinsics.checkNotNullParameter(view, "p0");
    return ListTitleBinding.bind(view);
  }
}
