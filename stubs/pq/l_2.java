// Kotlin coroutine intrinsics under a short name: w is intercepted(), handing on to
// kotlin.coroutines.intrinsics.IntrinsicsKt; h is kotlin.comparisons' compareValues (nulls first).
package pq;

import kotlin.coroutines.Continuation;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class l_2 {
    private l_2() {
    }

    /** The continuation wrapped by its context's dispatcher (itself when there is none). */
    public static <T> Continuation<T> w(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** compareValues(a, b): a null is less than any value. */
    public static int h(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
