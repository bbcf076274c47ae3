// Renamed timber.log.Timber of the older app version (d = the Forest) with renamed members, handing on to the real Timber.
package t0.a;

import timber.log.Timber;

public final class a {
    public static final Forest d = new Forest();

    private a() {
    }

    /** Renamed timber.log.Timber.Forest. */
    public static final class Forest {
        Forest() {
        }

        /** Timber.d(message, args) */
        public void b(String message, Object... args) {
            Timber.d(message, args);
        }

        /** Timber.e(t) */
        public void c(Throwable t) {
            Timber.e(t);
        }

        /** Timber.i(message, args) */
        public void e(String message, Object... args) {
            Timber.i(message, args);
        }
    }
}
