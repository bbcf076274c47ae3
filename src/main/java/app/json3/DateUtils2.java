/*
 * Parses UTC timestamps in either a full date-time form or a date-only form, picking the pattern
 * by input length.
 */
package app.json3;

import com.fasterxml.jackson.core.JsonFactory;

import strings.StringBuilders;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateUtils2 {
    /**
     * Quotes are stripped so the lengths count only output characters: 10 here and 20 for the full
     * form below.
     */
    public static final int DATE_ONLY_LENGTH = "yyyy-MM-dd".replace("'", "").length();
    public static final JsonFactory jsonFactory = new JsonFactory();
    public static final TimeZone UTC_ZONE = TimeZone.getTimeZone("UTC");
    public static final int FULL_DATE_TIME_LENGTH = "yyyy-MM-dd'T'HH:mm:ss'Z'".replace("'", "").length();

    public static Date parseDate(String str) throws ParseException {
        SimpleDateFormat simpleDateFormat;
        int length = str.length();
        // Length alone picks the pattern. Any other length, such as 19, throws ParseException at
        // offset 0, and a null string throws NullPointerException.
        if (length == FULL_DATE_TIME_LENGTH) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        } else {
            if (length != DATE_ONLY_LENGTH) {
                throw new ParseException(StringBuilders.concat("timestamp has unexpected format: '", str, "'"), 0);
            }
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        }
        // With a UTC calendar, the literal Z is read as UTC and date-only input becomes midnight
        // UTC; a fresh formatter per call keeps SimpleDateFormat's mutable state unshared.
        simpleDateFormat.setCalendar(new GregorianCalendar(UTC_ZONE));
        return simpleDateFormat.parse(str);
    }
}
