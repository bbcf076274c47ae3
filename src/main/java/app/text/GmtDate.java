/*
 * Immutable snapshot of a GMT calendar date. dayOfWeek and month are int codes that toString maps
 * from 1. Ordering uses only timestamp, while equals compares all nine fields, so two dates can
 * compare as 0 and still be unequal. hashCode mixes the same nine fields with a 31 multiplier.
 */
package app.text;

import com.google.android.gms.internal.play_billing.j3_2;

import app.enums.LineStyleMapper;

import app.checks.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class GmtDate implements Comparable<GmtDate> {
    public final int seconds;
    public final int minutes;
    public final int hours;
    public final int dayOfWeek;
    public final int dayOfMonth;
    public final int dayOfYear;
    public final int month;
    public final int year;
    /**
     * compareTo orders dates by this field alone.
     */
    public final long timestamp;

    static {
        // Calling fromMillis here initializes GmtDateKt, including GMT_ZONE, when GmtDate is first
        // loaded; the resulting date is discarded.
        GmtDateKt.fromMillis(0L);
    }

    public GmtDate(
            int seconds,
            int minutes,
            int hours,
            int dayOfWeek,
            int dayOfMonth,
            int dayOfYear,
            int month,
            int year,
            long timestamp
    ) {
        i_2.r(dayOfWeek, "dayOfWeek");
        i_2.r(month, "month");
        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
        this.dayOfWeek = dayOfWeek;
        this.dayOfMonth = dayOfMonth;
        this.dayOfYear = dayOfYear;
        this.month = month;
        this.year = year;
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(GmtDate other) {
        Intrinsics.checkNotNullParameter(other, "other");
        long thisValue = timestamp;
        long otherValue = other.timestamp;
        if (thisValue < otherValue) {
            return -1;
        }
        return thisValue == otherValue ? 0 : 1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GmtDate)) {
            return false;
        }
        GmtDate that = (GmtDate) other;
        return seconds == that.seconds
                && minutes == that.minutes
                && hours == that.hours
                && dayOfWeek == that.dayOfWeek
                && dayOfMonth == that.dayOfMonth
                && dayOfYear == that.dayOfYear
                && month == that.month
                && year == that.year
                && timestamp == that.timestamp;
    }

    @Override
    public int hashCode() {
        // dayOfWeek and month enter the hash through LineStyleMapper.ordinal, not as raw ints. The
        // timestamp hash is added last and is not multiplied.
        int result = Integer.hashCode(seconds) * 31;
        result = j3_2.u(minutes, result, 31);
        result = j3_2.u(hours, result, 31);
        result = (LineStyleMapper.ordinal(dayOfWeek) + result) * 31;
        result = j3_2.u(dayOfMonth, result, 31);
        result = j3_2.u(dayOfYear, result, 31);
        result = (LineStyleMapper.ordinal(month) + result) * 31;
        result = j3_2.u(year, result, 31);
        return Long.hashCode(timestamp) + result;
    }

    @Override
    public String toString() {
        String dayOfWeekName;
        // Codes 1 to 7 run Monday to Sunday; any other code prints as the text "null".
        switch (dayOfWeek) {
            case 1:
                dayOfWeekName = "MONDAY";
                break;
            case 2:
                dayOfWeekName = "TUESDAY";
                break;
            case 3:
                dayOfWeekName = "WEDNESDAY";
                break;
            case 4:
                dayOfWeekName = "THURSDAY";
                break;
            case 5:
                dayOfWeekName = "FRIDAY";
                break;
            case 6:
                dayOfWeekName = "SATURDAY";
                break;
            case 7:
                dayOfWeekName = "SUNDAY";
                break;
            default:
                dayOfWeekName = "null";
                break;
        }
        String monthName;
        // Codes 1 to 12 run January to December; any other code prints as "null".
        switch (month) {
            case 1:
                monthName = "JANUARY";
                break;
            case 2:
                monthName = "FEBRUARY";
                break;
            case 3:
                monthName = "MARCH";
                break;
            case 4:
                monthName = "APRIL";
                break;
            case 5:
                monthName = "MAY";
                break;
            case 6:
                monthName = "JUNE";
                break;
            case 7:
                monthName = "JULY";
                break;
            case 8:
                monthName = "AUGUST";
                break;
            case 9:
                monthName = "SEPTEMBER";
                break;
            case 10:
                monthName = "OCTOBER";
                break;
            case 11:
                monthName = "NOVEMBER";
                break;
            case 12:
                monthName = "DECEMBER";
                break;
            default:
                monthName = "null";
                break;
        }
        // The output is prefixed "GMTDate(", for example "GMTDate(seconds=0, minutes=0, ...,
        // timestamp=0)".
        return "GMTDate(" +
                "seconds=" + seconds + ", " +
                "minutes=" + minutes + ", " +
                "hours=" + hours + ", " +
                "dayOfWeek=" + dayOfWeekName + ", " +
                "dayOfMonth=" + dayOfMonth + ", " +
                "dayOfYear=" + dayOfYear + ", " +
                "month=" + monthName + ", " +
                "year=" + year + ", " +
                "timestamp=" + timestamp +
                ')';
    }
}
