// A shrinker-outlined logging call under a short name: the error with its message through the
// renamed Timber front end (Timber.e(t, message)).
package wu;

public final class e_2 {
    private e_2() {
    }

    public static void m(av.a_2 logger, Throwable t, String message) {
        logger.d(t, message, new Object[0]);
    }
}
