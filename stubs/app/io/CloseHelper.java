// Kotlin's kotlin.io.CloseableKt.closeFinally (the close step of `use`) under the name the code
// uses (app.io.CloseHelper), handing on to the real library function.
package app.io;

import java.io.Closeable;

public final class CloseHelper {
    private CloseHelper() {
    }

    /** Closes [closeable]; a failure while closing is added to [cause] when there is one. */
    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
