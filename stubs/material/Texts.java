// Renamed androidx.compose.material.Text, handing on to the real one. Bit 4 of the mask leaves the
// colour unspecified (the style's).
package material;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.font.FontFamily;
import fonts.Weight;
import graphics.ColorValue;
import runtime.UiComposer;
import styledtext.StyleSpec;
import textformat.TextAlignment;
import ui.UiModifier;

public final class Texts {
    private Texts() {
    }

    public static void text(String text, UiModifier modifier, long color, long fontSize, Weight weight, FontFamily family, long letterSpacing, TextAlignment align,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, StyleSpec style, UiComposer composer, int changed, int changed1,
            int mask) {
        // Letter spacing, line height, overflow, wrapping, line limits and onTextLayout are
        // ignored, unlike Material's Text.
        MaterialBridge.text(text, modifier != null ? modifier : Modifier.Companion, (mask & 4) != 0 ? ColorValue.defaultColor : color, fontSize,
                weight != null ? weight.value : 0, family, align != null ? align.value : 0, style.style, composer.composer, 0);
    }
}
