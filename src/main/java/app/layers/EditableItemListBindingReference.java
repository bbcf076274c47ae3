/*
 * Singleton Kotlin function reference of arity one that binds an already inflated view to
 * PaletteEditableItemListWithBackFragmentBinding; LayerPropertyListFragment passes INSTANCE to its
 * view binding delegate, which calls invoke with the fragment's view.
 */
package app.layers;

import android.view.View;

import com.evrinex.autocadws.databinding.PaletteEditableItemListWithBackFragmentBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EditableItemListBindingReference extends FunctionReferenceImpl implements Function1 {
    public static final EditableItemListBindingReference INSTANCE = new EditableItemListBindingReference(1,
            PaletteEditableItemListWithBackFragmentBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/PaletteEditableItemListWithBackFragmentBinding;",
            0);

    @Override
    public final Object invoke(Object value) {
        // The argument must be a View; any other type fails with ClassCastException before bind is
        // reached.
        View view = (View) value;
        return PaletteEditableItemListWithBackFragmentBinding.bind(view);
    }

    public EditableItemListBindingReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
