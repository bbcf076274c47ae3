/*
 * Adapts a layout root into a FragmentStitchContainerBinding as a one-argument Kotlin function,
 * which PlotContainerFragment hands to viewBinding through the shared instance. invoke casts its
 * argument first to View and then to ConstraintLayout, so a root of any other type throws
 * ClassCastException.
 */
package stitch;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.FragmentStitchContainerBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to FragmentStitchContainerBinding.bind(View).
public final class BindPlotContainer extends FunctionReferenceImpl implements Function1 {

    public static final BindPlotContainer instance = new BindPlotContainer(1, FragmentStitchContainerBinding.class,
            "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/FragmentStitchContainerBinding;",
            0);

    public BindPlotContainer(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Both constructor arguments are the same root view, so the binding is built without any
        // view lookup.
        return new FragmentStitchContainerBinding(constraintLayout, constraintLayout);
    }
}
