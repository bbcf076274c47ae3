/*
 * Exposes one shared instance whose invoke casts its argument to View, rejects null and returns
 * what ListTitleBinding.bind produces.
 */
package app.actions;

import android.view.View;

import app.ui.binding.ListTitleBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Shared function object that turns a View into its list title binding through
 * ListTitleBinding.bind.
 */
public final class PaletteBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, the owner class, the method name and the JVM signature describe the referenced
     * method to FunctionReferenceImpl, with flags set to 0.
     */
    public static final PaletteBindingFunction instance = new PaletteBindingFunction(1, ListTitleBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/PaletteEditableItemListFragmentBinding;", 0);

    public PaletteBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null argument throws NullPointerException naming parameter p0 before bind is reached.
        Intrinsics.checkNotNullParameter(view, "p0");
        return ListTitleBinding.bind(view);
    }
}
