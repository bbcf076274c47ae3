/*
 * Builds a DynamicInputDialogBinding from a root view by looking up each required child by id, and
 * serves as a function reference to the binding's bind method through the shared instance. The
 * lookups run in a fixed order: confirm, inputLayout1, inputLayout2, value1, value2. The first one
 * that is missing ends the chain. The root view is cast to CoordinatorLayout and passed twice, as
 * the root and as the container.
 */
package app.clicks;

import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.evrinex.autocadws.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.DynamicInputDialogBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DynamicInputBinding extends FunctionReferenceImpl implements Function1 {
  /**
   * Single shared instance. The owner, name and signature describe the referenced bind method, and
   * invoke does not read them.
   */
  public static final DynamicInputBinding instance = new DynamicInputBinding(1, DynamicInputDialogBinding.class, "bind",
      "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/DynamicInputDialogBinding;", 0);

  public DynamicInputBinding(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object value) {
    View view = (View) value;
    // missingId is set before each lookup, so that when the chain falls through it names the view
    // that was not found.
    int missingId = R.id.confirm;
    Button confirm = (Button)ViewBindings.findChildViewById(view, R.id.confirm);
    if (confirm != null) {
      // The root must itself be a CoordinatorLayout; any other root throws ClassCastException here
      // instead of the missing-view error.
      CoordinatorLayout container = (CoordinatorLayout)view;
      missingId = R.id.inputLayout1;
      TextInputLayout inputLayout1 = (TextInputLayout)ViewBindings.findChildViewById(view, R.id.inputLayout1);
      if (inputLayout1 != null) {
        missingId = R.id.inputLayout2;
        TextInputLayout inputLayout2 = (TextInputLayout)ViewBindings.findChildViewById(view, R.id.inputLayout2);
        if (inputLayout2 != null) {
          missingId = R.id.value1;
          TextInputEditText value1 = (TextInputEditText)ViewBindings.findChildViewById(view, R.id.value1);
          if (value1 != null) {
            missingId = R.id.value2;
            TextInputEditText value2 = (TextInputEditText)ViewBindings.findChildViewById(view, R.id.value2);
            if (value2 != null) {
              return new DynamicInputDialogBinding(container, confirm, container, inputLayout1, inputLayout2, value1, value2);
            }
          }
        }
      }
    }

    // Reached only when a lookup returns null. For example, if value1 is absent, missingId is
    // R.id.value1 and the message ends with that id's resource name.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
