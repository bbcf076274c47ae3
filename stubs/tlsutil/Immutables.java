// Stand-in for okhttp3.internal.Util's immutableListOf under a renamed name, handing on to it.
package tlsutil;

import java.util.List;

import okhttp3.internal.Util;

public final class Immutables {
    private Immutables() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return Util.immutableListOf(elements);
    }
}
