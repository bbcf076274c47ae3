/*
 * Function object that binds an inflated View to FragmentTraceSettingsNewBinding, shared as the
 * single BINDER.
 */
package app.canvas.tasks;

import android.view.View;

import com.evrinex.autocadws.databinding.FragmentTraceSettingsNewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to {@code FragmentTraceSettingsNewBinding.bind(View)}.
 */
public final class TraceSettingsNewBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * The constructor arguments name the referenced method: one parameter, the owner class,
     * "bind", its JVM descriptor, and flags 0.
     */
    public static final TraceSettingsNewBinder BINDER=new TraceSettingsNewBinder(1, FragmentTraceSettingsNewBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/FragmentTraceSettingsNewBinding;", 0);

    public Object invoke(Object o) {
        // The cast comes first, so a non-View throws ClassCastException, and then a null throws
        // with "p0".
        View view= (View)o;
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentTraceSettingsNewBinding.bind(view);
    }

    public TraceSettingsNewBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
