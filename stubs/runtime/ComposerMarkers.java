// Stand-in for Compose's Composer.Empty under a renamed name: the marker rememberedValue() returns for an empty slot.
package runtime;

import androidx.compose.runtime.Composer;

public final class ComposerMarkers {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerMarkers() {
    }
}
