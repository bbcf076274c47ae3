// Renamed timber.log.Timber of another app version (a = the Forest) with renamed members, handing on to the real Timber.
package yk;

import timber.log.Timber;

public final class a_2 {
    public static final Forest a = new Forest();

    private a_2() {
    }

    /** Renamed timber.log.Timber.Forest. */
    public static final class Forest {
        Forest() {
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

        /** Timber.i(message, args) */
        public void f(String message, Object... args) {
            Timber.i(message, args);
        }

        /** Timber.w(message, args) */
        public void j(String message, Object... args) {
            Timber.w(message, args);
        }

        /** Timber.e(t, message) */
        public void logException(Throwable t, String message) {
            Timber.e(t, message);
        }
    }
}
