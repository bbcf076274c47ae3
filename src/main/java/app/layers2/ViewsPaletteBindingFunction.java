/*
 * Binds the inflated views_palette layout to a ViewsPaletteBinding and serves as a function
 * reference to its bind method for the fragment's view-binding delegate. It looks up the header
 * title and the layouts RecyclerView inside the given root, then builds the binding from them.
 */
package app.layers2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.autocadws.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.ui.binding.ViewsPaletteBinding;

public final class ViewsPaletteBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance; its arguments record arity 1, the owner class, the name and the JVM
     * signature of bind for reflection.
     */
    public static final ViewsPaletteBindingFunction INSTANCE = new ViewsPaletteBindingFunction(1, ViewsPaletteBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/ViewsPaletteBinding;", 0);

    public ViewsPaletteBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i tracks the id currently being sought, so a missing view is named in the exception by
        // its resource name.
        int i = R.id.paletteHeaderToolbarTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.viewsList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                // The root itself must be a ConstraintLayout, otherwise this cast throws.
                return new ViewsPaletteBinding(textView, (ConstraintLayout) view, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
