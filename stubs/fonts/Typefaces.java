// Renamed androidx.compose.ui.text.font.FontFamily.Companion: the sans-serif family, the real one.
package fonts;

import androidx.compose.ui.text.font.FontFamily;

public final class Typefaces {
    public static final FontFamily sans = FontFamily.Companion.getSansSerif();

    private Typefaces() {
    }
}
