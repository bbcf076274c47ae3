// Stand-in for Compose Material's composition locals under a renamed name: COLORS is LocalColors.
package material;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ThemeLocals {
    public static final ProvidableCompositionLocal<Colors> COLORS = ColorsKt.getLocalColors();

    private ThemeLocals() {
    }
}
