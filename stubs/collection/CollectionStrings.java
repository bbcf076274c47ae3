// Kotlin's joinToString with its defaults (mask 31: ", " between items, no prefix, postfix or limit) under a given
// name, handing on to the real function.
package collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionStrings {
    private CollectionStrings() {
    }

    public static String joinToString(Iterable items, CharSequence separator, Function1 transform, int defaults) {
        CharSequence sep = (defaults & 1) != 0 || separator == null ? ", " : separator;
        return CollectionsKt.joinToString(items, sep, "", "", -1, "...", transform);
    }
}
