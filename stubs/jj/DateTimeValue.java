// Stand-in for the Google HTTP client's DateTime as the renamed Drive model classes (jj.i_2, jj.p_2)
// hand it out: d is the time in milliseconds since the epoch, b() its RFC 3339 text. Hands on to
// the real com.google.api.client.util.DateTime.
package jj;

import com.google.api.client.util.DateTime;

public final class DateTimeValue {
    public final DateTime dateTime;
    /** Milliseconds since the epoch (DateTime.getValue()). */
    public final long d;

    public DateTimeValue(DateTime dateTime) {
        this.dateTime = dateTime;
        this.d = dateTime.getValue();
    }

    /** The RFC 3339 text (DateTime.toString()). */
    public String b() {
        return dateTime.toString();
    }

    @Override
    public String toString() {
        return dateTime.toString();
    }
}
