/*
 * A zero-argument function whose variant picks the result. Variant 0 returns the CanvasFragment
 * itself; any other value returns a ViewModelFactory of kind 0 built from the fragment's
 * application context.
 */
package app.cad.canvas;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.evrinex.autocad.cadcanvas.view.CanvasFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentContextProvider extends Lambda implements Function0 {

    public final int variant;
    public final CanvasFragment fragment;

    public FragmentContextProvider(CanvasFragment fragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.fragment;
            default:
                // requireContext throws if the fragment is not attached. Taking the application
                // context keeps the factory from holding the fragment's own context.
                Context applicationContext = this.fragment.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return new ViewModelFactory(0, applicationContext);
        }
    }
}
