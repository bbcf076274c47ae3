// Compose's LocalSaveableStateRegistry under a short name (a), holding a
// SaveableStateRegistry; none is provided unless a caller provides one.
package w0;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.saveable.SaveableStateRegistry;

public final class k_2 {
    public static final ProvidableCompositionLocal<SaveableStateRegistry> a = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private k_2() {
    }
}
