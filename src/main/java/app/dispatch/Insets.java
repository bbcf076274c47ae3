/*
 * Fixed window insets stored as density-independent values and converted to whole pixels on each
 * read. Every getter multiplies its stored value by the current density and rounds, and no getter
 * uses the layout direction. Equality compares the four values pairwise through s2.e_2.a, and
 * toString formats each value through s2.e_2.b.
 */
package app.dispatch;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class Insets implements WindowInsets {

    public final float left;

    public final float top;

    public final float right;

    public final float bottom;

    /**
     * start is stored as left and end as right, so right-to-left layouts do not swap them.
     */
    public Insets(float start, float top, float end, float bottom) {
        left = start;
        this.top = top;
        right = end;
        this.bottom = bottom;
    }

    @Override
    public final int getBottom(Density density) {
        // Example: bottom 8 at density 2.75 gives 22.0, which rounds to 22 px; 8.1 gives 22.275,
        // which also rounds to 22.
        return Math.round(bottom * density.getDensity());
    }

    @Override
    public final int getTop(Density density) {
        return Math.round(top * density.getDensity());
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        // layoutDirection is ignored, so the same left value is returned in both directions.
        return Math.round(left * density.getDensity());
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return Math.round(right * density.getDensity());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Insets)) return false;
        Insets otherValues = (Insets) other;
        return s2.e_2.a(left, otherValues.left) &&
                s2.e_2.a(top, otherValues.top) &&
                s2.e_2.a(right, otherValues.right) &&
                s2.e_2.a(bottom, otherValues.bottom);
    }

    @Override
    public final int hashCode() {
        // The 31 multiplier is applied to left, top and right, while bottom is added last without
        // a further multiply.
        int result = Float.hashCode(left) * 31;
        result = qo.i_2.f(result, top, 31);
        result = qo.i_2.f(result, right, 31);
        result = Float.hashCode(bottom) + result;
        return result;
    }

    @Override
    public final String toString() {
        return "Insets(left=" + s2.e_2.b(left) + ", top=" + s2.e_2.b(top) + ", right=" + s2.e_2.b(right) + ", bottom=" + s2.e_2.b(bottom) + ")";
    }
}
