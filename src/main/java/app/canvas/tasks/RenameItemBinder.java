/*
 * Function object that binds an inflated View to RenamePaletteItemFragmentBinding, held as the
 * single shared BINDER.
 */
package app.canvas.tasks;

import android.view.View;

import databinding.RenamePaletteItemFragmentBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to {@code RenamePaletteItemFragmentBinding.bind(View)}.
 */
public final class RenameItemBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * One parameter, the owner class, method "bind", its JVM descriptor and flags 0 identify the
     * referenced method.
     */
    public static final RenameItemBinder BINDER=new RenameItemBinder(1, RenamePaletteItemFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/RenamePaletteItemFragmentBinding;", 0);

    public Object invoke(Object o) {
        View view= (View)o;
        // Rejects a null view with an exception naming "p0" before bind is called.
        Intrinsics.checkNotNullParameter(view, "p0");
        return RenamePaletteItemFragmentBinding.bind(view);
    }

    public RenameItemBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
