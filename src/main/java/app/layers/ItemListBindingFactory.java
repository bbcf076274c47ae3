/*
 * A function object that turns an inflated View into a BackListBinding by calling
 * BackListBinding.bind, with one shared INSTANCE handed to the fragment's view-binding delegate.
 */
package app.layers;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.BackListBinding;

public final class ItemListBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final ItemListBindingFactory INSTANCE;

    static {
        // The arity of 1, the owner class, the name "bind" and the signature string describe the
        // referenced method; invoke does not read them.
        ItemListBindingFactory itemListBindingFactory = new ItemListBindingFactory(1, BackListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/PaletteEditableItemListWithBackFragmentBinding;", 0);
        INSTANCE = itemListBindingFactory;
    }

    public ItemListBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view throws here, before bind is reached.
        Intrinsics.checkNotNullParameter(view, "p0");
        return BackListBinding.bind(view);
    }
}
