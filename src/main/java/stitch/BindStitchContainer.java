/*
 * Turns a layout root into a FragmentStitchContainerBinding as a one-argument Kotlin function, and
 * FindStitchFragment passes the shared instance to viewBinding. invoke checks that the argument is
 * not null and then casts it to ConstraintLayout, so a root of another type throws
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
public final class BindStitchContainer extends FunctionReferenceImpl implements Function1 {

    public static final BindStitchContainer instance = new BindStitchContainer(1, FragmentStitchContainerBinding.class,
            "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/FragmentStitchContainerBinding;",
            0);

    public BindStitchContainer(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // The one root view fills both constructor arguments, so binding does no child lookup.
        return new FragmentStitchContainerBinding(constraintLayout, constraintLayout);
    }
}
