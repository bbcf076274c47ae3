package value;

import data.value.ValueProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A point in time sent as a property: ISO 8601 in UTC, to the second ("2024-05-01T08:30:00").
 */
public final class DateValue implements ValueProvider {
  public final long millis;

  public DateValue(long millis) {
    this.millis = millis;
  }

  @Override
  public String getValue() {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format.format(new Date(millis));
  }

  @Override
  public String toString() {
    return getValue();
  }
}
