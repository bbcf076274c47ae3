// Stand-in for Compose's SaveableStateHolderImpl under a short name, as its registering effect
// reads it: a holds the saved states by key, b the registry holders of the keys now shown.
package w0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class g_2 {
    public final Map<Object, Map<String, java.util.List<Object>>> a;
    public final Map<Object, e_2> b = new LinkedHashMap<>();

    public g_2(Map<Object, Map<String, java.util.List<Object>>> savedStates) {
        this.a = savedStates;
    }
}
