// Renamed androidx.compose.material.Colors (boxed), reading the real colours packed.
package material;

import androidx.compose.material.Colors;

public final class Palette {
    public final Colors colors;

    public Palette(Colors colors) {
        this.colors = colors;
    }

    public long primary() {
        return MaterialBridge.primary(colors);
    }

    public long onPrimary() {
        return MaterialBridge.onPrimary(colors);
    }

    public long surface() {
        return MaterialBridge.surface(colors);
    }
}
