// Renamed kotlinx.datetime.Instant (a moment on the UTC time line): its companion, handing on to the real class.
package np;

import kotlinx.datetime.Instant;

public final class f_2 {
    public static final Instant.Companion Companion = Instant.Companion;

    private f_2() {
    }
}
