// Compose's LocalSaveableStateRegistry under a short name (a), for registries of the short-named
// type (w0.i_2); none is provided unless a caller provides one.
package w0;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class k_2 {
    public static final ProvidableCompositionLocal<i_2> a = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private k_2() {
    }
}
