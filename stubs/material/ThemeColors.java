// Stand-in for Compose Material's Colors under a renamed name: wraps the current Colors (isDark is !isLight).
package material;

import androidx.compose.material.Colors;

public final class ThemeColors {
    public final Colors colors;

    public ThemeColors(Colors colors) {
        this.colors = colors;
    }

    public boolean isDark() {
        return !colors.isLight();
    }
}
