// Short name of androidx.compose.material.ContentColorKt (LocalContentColor as field a), handing on to the real class.
package k0;

import androidx.compose.material.ContentColorKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

public final class h0_2 {
    /** LocalContentColor */
    public static final ProvidableCompositionLocal<Color> a = ContentColorKt.getLocalContentColor();

    private h0_2() {
    }
}
