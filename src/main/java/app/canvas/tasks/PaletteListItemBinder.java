/*
 * Function object that turns an inflated View into a ListTitleBinding, shared through BINDER.
 */
package app.canvas.tasks;

import android.view.View;

import app.ui.binding.ListTitleBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to {@code PaletteEditableItemListFragmentBinding.bind(View)}.
 */
public final class PaletteListItemBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, the owner class, the method name "bind", its JVM descriptor and flags 0 describe
     * the referenced method.
     */
    public static final PaletteListItemBinder BINDER=new PaletteListItemBinder(1, ListTitleBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/PaletteEditableItemListFragmentBinding;", 0);

    public Object invoke(Object o) {
        View view= (View)o;
        // A null view throws at once with the parameter name "p0".
        Intrinsics.checkNotNullParameter(view, "p0");
        return ListTitleBinding.bind(view);
    }

    public PaletteListItemBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
