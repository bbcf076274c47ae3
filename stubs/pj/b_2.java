// Kotlin's kotlin.io.CloseableKt under a short name (closeFinally named h), handing on to the real function.
package pj;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class b_2 {
    private b_2() {
    }

    /** closeFinally(closeable, cause): closes it, adding a failure to close to cause if there is one. */
    public static void h(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
