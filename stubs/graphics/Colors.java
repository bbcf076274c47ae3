// Renamed androidx.compose.ui.graphics.Color.Companion: transparent, packed as Compose packs it.
package graphics;

public final class Colors {
    public static final long transparent = 0L;

    private Colors() {
    }
}
