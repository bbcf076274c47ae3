/*
 * Function object that binds an inflated View to TraceSettingBinding, shared as BINDER.
 */
package app.canvas.tasks;

import android.view.View;

import app.ui.binding.TraceSettingBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to {@code FragmentTraceSettingsNewBinding.bind(View)}.
 */
public final class TraceSettingsBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * One parameter, the owner class, method "bind", its JVM descriptor and flags 0 describe the
     * referenced method.
     */
    public static final TraceSettingsBinder BINDER=new TraceSettingsBinder(1, TraceSettingBinding.class, "bind", "bind(Landroid/view/View;)Lapp/ui/binding/TraceSettingBinding;", 0);

    public Object invoke(Object o) {
        View view= (View)o;
        // A null view throws with the name "p0" before binding.
        Intrinsics.checkNotNullParameter(view, "p0");
        return TraceSettingBinding.bind(view);
    }

    public TraceSettingsBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
