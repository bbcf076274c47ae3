// Renamed androidx.compose.runtime.CompositionLocalMap (boxed), holding the real map.
package runtime;

import androidx.compose.runtime.CompositionLocalMap;

public final class LocalMap {
    public final CompositionLocalMap map;

    public LocalMap(CompositionLocalMap map) {
        this.map = map;
    }
}
