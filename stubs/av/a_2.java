// Renamed timber.log.Timber.Forest (the type of av.c_2.a) with renamed members, handing on to the real Timber.
package av;

import timber.log.Timber;

public class a_2 extends b_2 {
    a_2() {
    }

    /** Timber.d(message, args) */
    public void a(String message, Object... args) {
        Timber.d(message, args);
    }

    /** Timber.e(message, args) */
    public void b(String message, Object... args) {
        Timber.e(message, args);
    }

    /** Timber.e(t) */
    public void c(Throwable t) {
        Timber.e(t);
    }

    /** Timber.e(t, message, args) */
    public void d(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    /** Timber.i(message, args) */
    public void e(String message, Object... args) {
        Timber.i(message, args);
    }

    /** Timber.i(t) */
    public void h(Throwable t) {
        Timber.i(t);
    }

    /** Timber.w(message, args) */
    public void j(String message, Object... args) {
        Timber.w(message, args);
    }

    /** Timber.tag(tag): the tag of the next message logged on this thread. */
    public a_2 k(String tag) {
        Timber.tag(tag);
        return this;
    }

    /** Timber.e(t, message): the app-wide logger's logException(t, message), as logging.Logger3 has it. */
    public void logError(Throwable t, String message) {
        logging.Logger3.logException(t, message);
    }

    @Override
    public void f(int priority, String message, Throwable t) {
        Timber.log(priority, t, message);
    }
}
