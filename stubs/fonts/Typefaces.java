// Renamed androidx.compose.ui.text.font.FontFamily.Companion: the sans-serif family, the real one.
package fonts;

import androidx.compose.ui.text.font.FontFamily;

public final class Typefaces {
    public static final Typeface sans = new Typeface(FontFamily.Companion.getSansSerif());

    private Typefaces() {
    }
}
