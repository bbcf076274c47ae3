// Renamed timber.log.Timber (a = the Forest, b = planted trees, c = their array) with renamed members, handing on to the real Timber.
package av;

import java.util.ArrayList;
import timber.log.Timber;

public final class c_2 {
    public static final Forest a = new Forest();
    public static final ArrayList<b_2> b = new ArrayList<>();
    public static volatile b_2[] c = new b_2[0];

    static {
        // The trees planted here get every Timber log, also those of logging.Logger3 and of timber.log.Timber itself.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                for (b_2 tree : c) {
                    tree.f(priority, message, t);
                }
            }
        });
    }

    private c_2() {
    }

    /** Renamed timber.log.Timber.Forest: logs through Timber to every planted tree. */
    public static final class Forest extends b_2 {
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

        @Override
        public void f(int priority, String message, Throwable t) {
            Timber.log(priority, t, message);
        }
    }
}
