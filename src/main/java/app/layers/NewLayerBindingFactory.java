/*
 * Binds the new-layer layout to a NewLayerFragmentBinding by looking up nine children in a fixed
 * nested order. The first missing child ends the chain with an exception that names its ID. Six of
 * the found views plus the root go into the binding; itemName, pickColor and the separator only
 * have to exist.
 */
package app.layers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evrinex.autocadws.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.NewLayerFragmentBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class NewLayerBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * The instance NewLayerDialog passes to its view-binding delegate.
     */
    public static final NewLayerBindingFactory BINDER = new NewLayerBindingFactory(1, NewLayerFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/NewLayerFragmentBinding;", 0);

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id always holds the ID of the lookup in progress. For example, if confirm is absent, the
        // chain stops with id equal to R.id.confirm and the message names it.
        int id = R.id.colorName;
        TextView colorName = (TextView) ViewBindings.findChildViewById(view, id);
        if (colorName != null) {
            id = R.id.colorPicker;
            ConstraintLayout colorPicker = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (colorPicker != null) {
                id = R.id.confirm;
                Button confirm = (Button) ViewBindings.findChildViewById(view, id);
                if (confirm != null) {
                    id = R.id.inputLayout;
                    TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (inputLayout != null) {
                        id = R.id.itemName;
                        if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                            id = R.id.newColorIcon;
                            ImageView newColorIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (newColorIcon != null) {
                                id = R.id.pickColor;
                                if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
                                    id = R.id.seperatorLine;
                                    // No cast is applied, so a view of any type with this ID
                                    // passes.
                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                        id = R.id.textField;
                                        TextInputEditText textField = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                        if (textField != null) {
                                            // The root must be a LinearLayout; otherwise the cast
                                            // throws ClassCastException even when all nine
                                            // children are present.
                                            return new NewLayerFragmentBinding((LinearLayout) view, colorName, colorPicker, confirm, inputLayout, newColorIcon, textField);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup; turns the missing ID into its resource name for the
        // message.
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + str);
    }

    /**
     * Forwards the function-reference description unchanged to FunctionReferenceImpl.
     */
    public NewLayerBindingFactory(int arity, Class klass, String name, String signature, int flags) {
        super(arity, klass, name, signature, flags);
    }
}
