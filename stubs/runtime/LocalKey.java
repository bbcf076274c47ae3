// Renamed androidx.compose.runtime.ProvidableCompositionLocal, holding the real local and how its
// value is seen under the given names (a Typography as a TypeScale, for example).
package runtime;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function1;

public final class LocalKey {
    public final ProvidableCompositionLocal local;
    public final Function1<Object, Object> view;

    public LocalKey(ProvidableCompositionLocal local, Function1<Object, Object> view) {
        this.local = local;
        this.view = view;
    }

    public ProvidedValue provides(Object value) {
        return local.provides(value);
    }
}
