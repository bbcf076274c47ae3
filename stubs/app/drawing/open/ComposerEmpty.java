// Renamed Composer.Empty (the marker rememberedValue returns when nothing is stored), handing on to
// the real value.
package app.drawing.open;

import androidx.compose.runtime.Composer;

public final class ComposerEmpty {
    public static final Object VALUE = Composer.Companion.getEmpty();

    private ComposerEmpty() {
    }
}
