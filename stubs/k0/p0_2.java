// Short name of androidx.compose.material.MaterialThemeKt (MaterialTheme named d), handing on to the real class.
package k0;

import androidx.compose.material.Colors;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class p0_2 {
    private p0_2() {
    }

    /** MaterialTheme(colors, typography, shapes, content) with the compose changed and default masks. */
    public static void d(Colors colors, Typography typography, Shapes shapes, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        MaterialThemeKt.MaterialTheme(colors, typography, shapes, content, composer, changed, defaults);
    }
}
