/*
 * Exposes the static ListTitleBinding.bind as a one-argument Kotlin function. A view-binding
 * delegate can then turn a fragment's root view into its binding through the single shared
 * bindFunction instance.
 */
package app.canvas.tasks;

import android.view.View;

import app.ui.binding.ListTitleBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemListBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final ItemListBindingFunction bindFunction = new ItemListBindingFunction(1, ListTitleBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/PaletteEditableItemListFragmentBinding;", 0);

    public ItemListBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object target) {
        // The cast throws ClassCastException for any argument that is not a View.
        View view = (View)target;
        return ListTitleBinding.bind(view);
    }
}
