// Renamed LocalColors and contentColorFor, handing on to the real ones.
package material;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;

import runtime.LocalKey;
import runtime.UiComposer;

public final class PaletteLocals {
    public static final LocalKey local = new LocalKey(ColorsKt.getLocalColors(), colors -> new Palette((Colors) colors));

    private PaletteLocals() {
    }

    public static long contentColorFor(long background, UiComposer composer) {
        return MaterialBridge.contentColorFor(background, composer.composer, 0);
    }
}
