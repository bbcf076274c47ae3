/*
 * Binds an inflated root view to a CadViewBinding and exposes this as a Kotlin function reference
 * through the shared BINDING instance. invoke looks up the cadView child and then checks that a
 * canvasCover child exists. Only when both are found does it wrap the root, cast to FrameLayout,
 * together with the cadView. A local keeps the id being checked, so a failure can name the missing
 * resource.
 */
package app.cad.canvas;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.evrinex.autocad.cadcanvas.view.CadView;
import com.evrinex.autocadws.R;

import views.ViewBindings;

import kotlin.jvm.functions.Function1;

import view.binding.CadViewBinding;

public final class CanvasBindingFunction extends FunctionReferenceImpl implements Function1 {

    /**
     * The single shared instance. Arity 1 matches the one View argument that invoke takes.
     */
    public static final CanvasBindingFunction BINDING = new CanvasBindingFunction(1, CadViewBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocad/cadcanvas/databinding/CanvasBinding;", 0);

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // i always holds the id of the current lookup, so the exception below names whichever
        // lookup failed first.
        int i = R.id.cadView;
        CadView cadView = (CadView) ViewBindings.findChildViewById(p0, R.id.cadView);
        if (cadView != null) {
            i = R.id.canvasCover;
            // canvasCover is only checked for presence; the binding does not keep a reference to
            // it.
            if (ViewBindings.findChildViewById(p0, R.id.canvasCover) != null) {
                return new CadViewBinding((FrameLayout) p0, cadView);
            }
        }
        // Reached when either child is missing. getResourceName turns the id into its full
        // resource name for the message.
        String missingId = p0.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CanvasBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
