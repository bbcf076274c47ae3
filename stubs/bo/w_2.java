// kotlin.collections.EmptyMap under a short name (d = its instance), handing on to the real empty map.
package bo;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

public final class w_2 extends AbstractMap<Object, Object> implements Serializable {
    public static final w_2 d = new w_2();

    private static final Map<Object, Object> REAL = MapsKt.emptyMap();

    private w_2() {
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return REAL.entrySet();
    }
}
