/*
 * Builds a GmtDate from a Calendar set to GMT in the root locale. A null millis keeps the
 * calendar's current time. The timestamp adds the zone and DST offsets to the calendar's millis,
 * and for GMT both are 0.
 */
package app.text;

import app.enums.LineStyleMapper;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public abstract class GmtDateKt {
    public static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");

    public static final GmtDate fromMillis(Long millis) {
        Calendar cal = Calendar.getInstance(GMT_ZONE, Locale.ROOT);
        Intrinsics.checkNotNull(cal);
        if (millis != null) {
            cal.setTimeInMillis(millis.longValue());
        }
        int offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
        int second = cal.get(Calendar.SECOND);
        int minute = cal.get(Calendar.MINUTE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // Calendar starts the week on Sunday; shift so that Monday comes first
        int dayOfWeek = LineStyleMapper.values(7)[(cal.get(Calendar.DAY_OF_WEEK) + 5) % 7];
        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        // Calendar.MONTH counts from 0, so it indexes the 12 entries directly: January is 0.
        int month = LineStyleMapper.values(12)[cal.get(Calendar.MONTH)];
        int year = cal.get(Calendar.YEAR);
        return new GmtDate(second, minute, hour, dayOfWeek, dayOfMonth, dayOfYear, month, year, cal.getTimeInMillis() + offset);
    }
}
