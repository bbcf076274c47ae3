package parts.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.json3.DateUtils2;

import java.text.ParseException;
import java.util.TimeZone;

import org.junit.Test;

/** A server's timestamp: a UTC date-time or a bare date, picked by length; any other form is refused. */
public class ServerDatesTest {
    @Test
    public void timestampsAreReadInUtcWhateverTheDeviceZone() throws Exception {
        TimeZone device = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            assertEquals(1700000000000L, DateUtils2.parseDate("2023-11-14T22:13:20Z").getTime());
            assertEquals(1699920000000L, DateUtils2.parseDate("2023-11-14").getTime());
            assertThrows(ParseException.class, () -> DateUtils2.parseDate("2023-11-14T22:13Z"));
        } finally {
            TimeZone.setDefault(device);
        }
    }
}
