// Short name of androidx.compose.material.TypographyKt (LocalTypography as field b), handing on to the real class.
package k0;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class x2_2 {
    /** LocalTypography */
    public static final ProvidableCompositionLocal<Typography> b = TypographyKt.getLocalTypography();

    private x2_2() {
    }
}
