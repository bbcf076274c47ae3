/*
 * Binds the inflated common error dialog layout to a FragmentCommonErrorDialogBinding, exposed as
 * a one-argument function reference to the binding class's bind method. invoke looks up the done
 * button, the description and the title by ID, in that order. It returns the binding only when all
 * three views exist.
 */
package app.cloud.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocadws.R;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.ui.binding.FragmentCommonErrorDialogBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonErrorDialogBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance handed to the view binding delegate of CommonErrorDialogFragment.
     */
    public static final CommonErrorDialogBindingFactory bindingFactory = new CommonErrorDialogBindingFactory(1, FragmentCommonErrorDialogBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/FragmentCommonErrorDialogBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        int i = R.id.btnDone;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            // The root view itself must be a ConstraintLayout; any other root type fails here with
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            int descriptionId = R.id.txtDescription;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, descriptionId);
            if (textView != null) {
                int titleId = R.id.txtTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, titleId);
                if (textView2 != null) {
                    return new FragmentCommonErrorDialogBinding(constraintLayout, button, textView, textView2);
                }
                // i tracks the ID that was not found so the exception can name it; for example, if
                // the button and description are found but the title is not, the message names
                // txtTitle.
                i = titleId;
            } else {
                i = descriptionId;
            }
        }
        // When the button itself is missing, i still holds btnDone, so the message names the
        // button.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public CommonErrorDialogBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
