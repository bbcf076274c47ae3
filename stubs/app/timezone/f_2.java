// kotlinx.datetime.Instant under a short name (made from a java.time.Instant; b = toEpochMilliseconds), handing on to the real class.
package app.timezone;

import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.Instant;

public final class f_2 {
    private final Instant instant;

    public f_2(java.time.Instant value) {
        this.instant = ConvertersKt.toKotlinInstant(value);
    }

    /** Instant.toEpochMilliseconds() */
    public long b() {
        return instant.toEpochMilliseconds();
    }
}
