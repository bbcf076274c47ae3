// kotlinx.serialization's StringFormat under a short name (b decodes a string with the given
// deserializer), handing on to the real StringFormat.
package zp;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.StringFormat;

public interface o_2 extends StringFormat {
    @SuppressWarnings("unchecked")
    default Object b(String string, DeserializationStrategy<?> loader) {
        return decodeFromString((DeserializationStrategy<Object>) loader, string);
    }
}
