// Stand-in for Compose's Color(long) under a renamed name: an ARGB value as a packed Compose color, handing on to
// androidx.compose.ui.graphics.ColorKt.
package graphics;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorValues {
    private ColorValues() {
    }

    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }
}
