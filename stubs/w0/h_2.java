// The initial-value lambda of Compose's rememberSaveableStateHolder under a short name: e makes a
// holder with no saved states.
package w0;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;

public final class h_2 {
    public static final Function0<g_2> e = () -> new g_2(new LinkedHashMap<>());

    private h_2() {
    }
}
