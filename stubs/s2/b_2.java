// Compose's Density under a short name with renamed members (a is getDensity, Y is roundToPx of a
// Dp value): the real androidx.compose.ui.unit.Density, with the two names handing on to it.
package s2;

import androidx.compose.ui.unit.Density;

public interface b_2 extends Density {
    /** getDensity */
    default float a() {
        return getDensity();
    }

    /** roundToPx(dp): the dp value in pixels, rounded; an infinite value stays the largest int. */
    default int Y(float dp) {
        float px = dp * getDensity();
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }
}
