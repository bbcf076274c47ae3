/*
 * Zero-argument producer for LayersPaletteFragment: kind 0 returns the fragment itself, and any
 * other kind returns the fragment's host ViewModelFactory.
 */
package app.layers;

import app.cad.canvas.ViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LayersPaletteProducer extends Lambda implements Function0 {
    public final int kind;
    public final LayersPaletteFragment fragment;

    public LayersPaletteProducer(LayersPaletteFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return fragment;
            default:
                {
                    ViewModelFactory viewModelFactory = fragment.host;
                    // An unset host throws UninitializedPropertyAccessException naming
                    // viewModelFactory; the throw null after it is never reached and only ends the
                    // branch for the compiler.
                    if (viewModelFactory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                        throw null;
                    }
                    return viewModelFactory;
                }
        }
    }
}
