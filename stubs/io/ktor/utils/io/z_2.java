// ktor's exception helpers under a short name: b is tryCopyException, handing on to the real one.
package io.ktor.utils.io;

public final class z_2 {
    private z_2() {
    }

    /** A copy of exception with cause as its cause, or null when it can't be copied. */
    public static <E extends Throwable> E b(E exception, Throwable cause) {
        return ExceptionUtilsJvmKt.tryCopyException(exception, cause);
    }
}
