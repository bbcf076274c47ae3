/*
 * Function object that binds an inflated View to PaletteEditableItemListWithBackFragmentBinding,
 * exposed as the single shared BINDER.
 */
package app.canvas.tasks;

import android.view.View;

import com.evrinex.autocadws.databinding.PaletteEditableItemListWithBackFragmentBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to {@code PaletteEditableItemListWithBackFragmentBinding.bind(View)}.
 */
public final class PaletteListWithBackBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * The arguments describe the reference: one parameter, the binding class as owner, method
     * "bind", its JVM descriptor, and flags 0.
     */
    public static final PaletteListWithBackBinder BINDER=new PaletteListWithBackBinder(1, PaletteEditableItemListWithBackFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/PaletteEditableItemListWithBackFragmentBinding;", 0);

    public Object invoke(Object o) {
        // invoke takes Object, so a non-View argument throws ClassCastException here, before the
        // null check.
        View view= (View)o;
        Intrinsics.checkNotNullParameter(view, "p0");
        return PaletteEditableItemListWithBackFragmentBinding.bind(view);
    }

    public PaletteListWithBackBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
