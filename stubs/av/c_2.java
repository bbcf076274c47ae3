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
    public static final class Forest extends a_2 {
        Forest() {
        }
    }
}
