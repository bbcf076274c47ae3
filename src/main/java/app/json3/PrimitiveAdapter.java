/*
 * Reads and writes JSON scalars (boolean, timestamp, double, long and string) plus a void kind
 * that skips the value on read and writes null. Each shared constant picks its behavior through
 * the kind value that both switches dispatch on. Timestamps are parsed through DateUtils2 and
 * written in the full UTC form.
 */
package app.json3;

import com.fasterxml.jackson.core.JsonParseException;

import com.fasterxml.jackson.core.JsonFactory;
import app.codec.JsonReader;
import app.codec.JsonWriter;

import app.checks.JsonValues;

import strings.StringBuilders;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class PrimitiveAdapter extends JsonAdapter {
    public static final PrimitiveAdapter BOOLEAN = new PrimitiveAdapter(0);
    public static final PrimitiveAdapter DATE = new PrimitiveAdapter(1);
    public static final PrimitiveAdapter DOUBLE = new PrimitiveAdapter(2);
    public static final PrimitiveAdapter LONG = new PrimitiveAdapter(3);
    public static final PrimitiveAdapter STRING = new PrimitiveAdapter(4);
    public static final PrimitiveAdapter VOID = new PrimitiveAdapter(5);
    /**
     * Kind values 0 to 5 follow the constant order above, and any other value acts like VOID in
     * both directions.
     */
    public final int kind;

    public PrimitiveAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object deserialize(JsonReader jsonReader) {
        try {
            switch (this.kind) {
                case 0:
                    return JsonValues.readBoolean(jsonReader);
                case 1: {
                    // Each read takes the current token's value and then advances, leaving the
                    // reader on the next token. For dates the advance happens before parsing, so a
                    // malformed timestamp still leaves the reader past it.
                    String timestamp = JsonAdapter.readString(jsonReader);
                    jsonReader.advance();
                    try {
                        return DateUtils2.parseDate(timestamp);
                    } catch (ParseException e) {
                        throw new JsonParseException(jsonReader, StringBuilders.concat("Malformed timestamp: '", timestamp, "'"), e);
                    }
                }
                case 2: {
                    Double value = Double.valueOf(jsonReader.nextDouble());
                    jsonReader.advance();
                    return value;
                }
                case 3: {
                    Long value = Long.valueOf(jsonReader.nextLong());
                    jsonReader.advance();
                    return value;
                }
                case 4: {
                    String value = JsonAdapter.readString(jsonReader);
                    jsonReader.advance();
                    return value;
                }
                default:
                    JsonAdapter.skipValue(jsonReader);
                    return null;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original exception unchanged, so checked parser exceptions
            // escape without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void serialize(JsonWriter jsonWriter, Object obj) {
        switch (this.kind) {
            case 0:
                jsonWriter.writeBoolean((Boolean) obj);
                return;
            case 1: {
                Date date = (Date) obj;
                JsonFactory factory = DateUtils2.jsonFactory;
                // Output always has the 20-character full form, so a date-only value read earlier
                // is written back as midnight UTC with a time part.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
                format.setCalendar(new GregorianCalendar(DateUtils2.UTC_ZONE));
                jsonWriter.writeString(format.format(date));
                return;
            }
            case 2:
                // A null object throws NullPointerException here and on the long branch, and an
                // object of the wrong class throws ClassCastException on the casting branches.
                jsonWriter.writeDouble(((Double) obj).doubleValue());
                return;
            case 3:
                jsonWriter.writeLong(((Long) obj).longValue());
                return;
            case 4:
                jsonWriter.writeString((String) obj);
                return;
            default:
                jsonWriter.writeNull();
                return;
        }
    }

    // Rethrows checked parser exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
