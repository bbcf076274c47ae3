// Short name of androidx.compose.ui.text.font.FontFamily's companion (SansSerif as field d), handing on to the real family.
package app.collect;

import androidx.compose.ui.text.font.FontFamily;

public final class i_2 {
    /** FontFamily.SansSerif */
    public static final FontFamily d = FontFamily.Companion.getSansSerif();

    private i_2() {
    }
}
