// Short name of androidx.compose.material.ColorsKt (LocalColors as field a; darkColors and
// lightColors with R8's default masks as c and d), handing on to the real class.
package k0;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class a0_2 {
    /** LocalColors */
    public static final ProvidableCompositionLocal<Colors> a = ColorsKt.getLocalColors();

    private a0_2() {
    }

    /** darkColors with primary, primaryVariant, secondary, secondaryVariant, onPrimary, onSecondary; mask bits keep the defaults. */
    public static Colors c(long primary, long primaryVariant, long secondary, long secondaryVariant, long onPrimary, long onSecondary, int mask) {
        return ColorsMasks.darkColors(primary, primaryVariant, secondary, secondaryVariant, onPrimary, onSecondary, mask);
    }

    /** lightColors with every color but error and onError; mask bits keep the defaults. */
    public static Colors d(long primary, long primaryVariant, long secondary, long secondaryVariant, long background, long surface,
            long onPrimary, long onSecondary, long onBackground, long onSurface, int mask) {
        return ColorsMasks.lightColors(primary, primaryVariant, secondary, secondaryVariant, background, surface,
                onPrimary, onSecondary, onBackground, onSurface, mask);
    }
}
