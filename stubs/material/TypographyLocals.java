// Renamed LocalTypography, handing on to the real one.
package material;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;

import runtime.LocalKey;

public final class TypographyLocals {
    public static final LocalKey local = new LocalKey(TypographyKt.getLocalTypography(), typography -> new TypeScale((Typography) typography));

    private TypographyLocals() {
    }
}
