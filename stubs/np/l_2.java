// Renamed kotlinx.datetime.LocalDateTime (a date and time without a zone), handing on to the real class.
package np;

import kotlinx.datetime.LocalDateTime;

public final class l_2 {
    public final LocalDateTime value;

    public l_2(java.time.LocalDateTime dateTime) {
        this.value = new LocalDateTime(dateTime);
    }

    /** ISO-8601 text, as the real class gives it. */
    @Override
    public String toString() {
        return this.value.toString();
    }
}
