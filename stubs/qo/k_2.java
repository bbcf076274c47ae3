// Stand-in for a renamed kotlin.jvm.internal.Intrinsics (null checks): the called members, handing on to the real class.
package qo;

import kotlin.jvm.internal.Intrinsics;

public final class k_2 {
    private k_2() {
    }

    /** Intrinsics.checkNotNullParameter: throws NullPointerException naming the parameter when value is null. */
    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.areEqual: null-safe equals. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
