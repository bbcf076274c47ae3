/*
 * Zero-argument supplier used when the palette's view model is created: index 0 returns the
 * fragment itself, and any other index returns its viewModelFactory.
 */
package app.blockpalette;

import app.cad.canvas.ViewModelFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ScreenProvider extends Lambda implements Function0 {
    public final int index;
    public final BlocksPaletteFragment fragment;

    public ScreenProvider(BlocksPaletteFragment blocksPaletteFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = blocksPaletteFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        BlocksPaletteFragment blocksPaletteFragment = this.fragment;
        switch (i) {
            case 0:
                return blocksPaletteFragment;
            default:
                ViewModelFactory viewModelFactory = blocksPaletteFragment.viewModelFactory;
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                // Reading the factory before onAttach has set it throws an uninitialized-property
                // exception; the throw below only satisfies Java's rule that this path must end in
                // a return or throw.
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
        }
    }
}
