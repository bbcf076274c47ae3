// Short name of androidx.compose.ui.platform.CompositionLocalsKt (LocalDensity as field f,
// ProvideCommonCompositionLocals as a), handing on to the real class.
package z1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class u0_2 {
    /** LocalDensity */
    public static final ProvidableCompositionLocal<Density> f = CompositionLocalsKt.getLocalDensity();

    private u0_2() {
    }

    /** ProvideCommonCompositionLocals(owner, uriHandler, content) */
    public static void a(Owner owner, UriHandler uriHandler, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        CompositionLocalsKt.ProvideCommonCompositionLocals(owner, uriHandler, content, composer, changed);
    }
}
