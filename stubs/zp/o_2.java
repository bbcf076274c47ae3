// kotlinx.serialization's StringFormat under a short name (b decodes a string with the given
// deserializer), handing on to the real StringFormat it wraps.
package zp;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.StringFormat;

public final class o_2 {
    private final StringFormat format;

    public o_2(StringFormat format) {
        this.format = format;
    }

    /** decodeFromString(loader, string) */
    @SuppressWarnings("unchecked")
    public Object b(String string, DeserializationStrategy<?> loader) {
        return format.decodeFromString((DeserializationStrategy<Object>) loader, string);
    }
}
