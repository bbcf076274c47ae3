/*
 * Singleton function reference of arity one to RenamePaletteItemFragmentBinding.bind, for a view
 * binding delegate to call with a fragment's root view.
 */
package app.layers;

import android.view.View;

import databinding.RenamePaletteItemFragmentBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RenamePaletteItemBindingReference extends FunctionReferenceImpl implements Function1 {
    public static final RenamePaletteItemBindingReference INSTANCE = new RenamePaletteItemBindingReference(1,
            RenamePaletteItemFragmentBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/RenamePaletteItemFragmentBinding;", 0);

    @Override
    public final Object invoke(Object value) {
        // A non-View argument fails with ClassCastException before bind runs.
        View view = (View) value;
        return RenamePaletteItemFragmentBinding.bind(view);
    }

    public RenamePaletteItemBindingReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
