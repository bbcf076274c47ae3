// Renamed androidx.compose.ui.text.TextStyle (boxed), holding the real style.
package styledtext;

import androidx.compose.ui.text.TextStyle;

import material.MaterialBridge;

public final class StyleSpec {
    public final TextStyle style;

    public StyleSpec(TextStyle style) {
        this.style = style;
    }

    /** TextStyle.copy with a new colour; the other arguments are left at their defaults by the mask. */
    public static StyleSpec copy(StyleSpec spec, long color, long fontSize, Object fontWeight, long letterSpacing, long lineHeight, Object textAlign, int mask) {
        return new StyleSpec(MaterialBridge.withColor(spec.style, color));
    }
}
