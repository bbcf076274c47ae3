// Short name of kotlin.jvm.internal.Intrinsics (members as in app.checks.Intrinsics), plus the array iterator intrinsic.
package app.checks;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;

public final class k_2 extends Intrinsics {
    private k_2() {
    }

    public static <T> Iterator<T> h(T[] array) {
        return ArrayIteratorKt.iterator(array);
    }
}
