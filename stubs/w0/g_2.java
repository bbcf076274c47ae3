// Stand-in for Compose's SaveableStateHolderImpl under a short name, as its registering effect
// reads it: a holds the saved states by key, b the registry holders of the keys now shown, c the
// parent registry; d saves and restores it as its saved states.
package w0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class g_2 {
    public final Map<Object, Map<String, java.util.List<Object>>> a;
    public final Map<Object, e_2> b = new LinkedHashMap<>();
    /** parentSaveableStateRegistry */
    public androidx.compose.runtime.saveable.SaveableStateRegistry c;

    /** Saver: the saved states by key. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final saving.StateSaver d = new saving.StateSaver((androidx.compose.runtime.saveable.Saver) androidx.compose.runtime.saveable.SaverKt.Saver(
            (scope, holder) -> ((g_2) holder).a,
            saved -> new g_2((Map<Object, Map<String, java.util.List<Object>>>) saved)));

    public g_2(Map<Object, Map<String, java.util.List<Object>>> savedStates) {
        this.a = savedStates;
    }
}
