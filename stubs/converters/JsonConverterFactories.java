// Stand-in for kotlin.collections' setOf(element) under a given name, handing on to the real call.
package converters;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class JsonConverterFactories {
    private JsonConverterFactories() {
    }

    public static <T> Set<T> singleton(T element) {
        return SetsKt.setOf(element);
    }
}
