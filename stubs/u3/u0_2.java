// ViewCompat's static view map under a short name (the inlined ViewCompat calls read it first), handing on to nothing else.
package u3;

import java.util.WeakHashMap;

public final class u0_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private u0_2() {
    }
}
