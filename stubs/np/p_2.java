// Renamed kotlinx.datetime.TimeZone with renamed members: a is its java.time zone, b the UTC zone
// (TimeZone.UTC), extending the real class.
package np;

import java.time.ZoneId;
import java.time.ZoneOffset;

import kotlinx.datetime.TimeZone;

public class p_2 extends TimeZone {
    public static final p_2 b = new p_2(ZoneOffset.UTC);

    public final ZoneId a;

    public p_2(ZoneId zoneId) {
        super(zoneId);
        this.a = zoneId;
    }
}
