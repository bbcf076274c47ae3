// Renamed androidx.compose.ui.text.font.FontFamily (boxed), holding the real family.
package fonts;

import androidx.compose.ui.text.font.FontFamily;

public final class Typeface {
    public final FontFamily family;

    public Typeface(FontFamily family) {
        this.family = family;
    }
}
