package app.json2;

import java.util.TimeZone;

public abstract class TimeZoneConstants {
    // looks up the UTC time zone when the class is loaded
    static {
        // The result is discarded, so only the lookup itself has any effect.
        TimeZone.getTimeZone("UTC");
    }
}
