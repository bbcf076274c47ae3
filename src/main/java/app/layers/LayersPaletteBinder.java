/*
 * Adapts the static bind method into a Kotlin one-argument function, so code that takes a
 * Function1 can turn a fragment's root view into its binding. The one shared INSTANCE is used;
 * invoke casts its argument to View and binds it.
 */
package app.layers;

import android.view.View;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.LayersPaletteBinding;

import kotlin.jvm.functions.Function1;

/**
 * Function reference to LayersPaletteBinding.bind, used as the view-binding factory for
 * LayersPaletteFragment.
 */
public final class LayersPaletteBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 plus the owning class, method name and JVM signature describe the referenced method.
     */
    public static final LayersPaletteBinder INSTANCE = new LayersPaletteBinder(1, LayersPaletteBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/LayersPaletteBinding;", 0);

    public LayersPaletteBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null argument throws here, naming p0, before bind runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        return LayersPaletteBinding.bind(view);
    }
}
