/*
 * Writes a Map as JSON object text into a StringWriter, and is a HashMap base for types
 * implementing JsonAware and JsonStreamAware. Each entry becomes a quoted, escaped key, a colon,
 * and the value as formatted by SerializerFactory.writeValue.
 */
package json.writer;

import json.SerializerFactory;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class JsonObjectBase extends HashMap implements Map, JsonAware, JsonStreamAware {
    public static void writeMap(final Map map, final StringWriter writer) throws IOException {
        if (map == null) {
            writer.write("null");
            return;
        }
        final Iterator<Map.Entry> iterator = (Iterator<Map.Entry>)map.entrySet().iterator();
        writer.write(123);
        // As in writeCollection, the flag puts a comma before every entry except the first.
        // Entries follow the map's own iteration order, and an empty map gives {}.
        boolean b = true;
        while (iterator.hasNext()) {
            if (b) {
                b = false;
            }
            else {
                writer.write(44);
            }
            final Map.Entry next = iterator.next();
            writer.write(34);
            // Keys of any type go through String.valueOf before escaping, so an Integer key 1
            // becomes "1" and a null key becomes "null".
            writer.write(SerializerFactory.escape(String.valueOf(next.getKey())));
            writer.write(34);
            writer.write(58);
            SerializerFactory.writeValue(next.getValue(), writer);
        }
        writer.write(125);
    }
}
