// Renamed kotlinx.datetime.Instant (a moment on the UTC time line): its companion, handing on to the real class.
package time;

import kotlinx.datetime.Instant;

public final class Timestamp {
    public static final Instant.Companion Companion = Instant.Companion;

    private Timestamp() {
    }
}
