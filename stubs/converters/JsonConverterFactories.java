// Stand-in for kotlin.collections' setOf(element) under given names (singleton; toFlagSet, where
// the canvas's input handlers build a gesture's flag set), handing on to the real call.
package converters;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class JsonConverterFactories {
    private JsonConverterFactories() {
    }

    public static <T> Set<T> singleton(T element) {
        return SetsKt.setOf(element);
    }

    public static <T> Set<T> toFlagSet(T element) {
        return SetsKt.setOf(element);
    }
}
