// Stand-in for a renamed kotlin.collections.ArraysKt: the called member, handing on to the real function.
package bo;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class l_2 {
    private l_2() {
    }

    /** joinToString with no separator: each byte turned to text by transform, one after another. */
    @SuppressWarnings("unchecked")
    public static String X(byte[] bytes, Function1 transform) {
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }
}
