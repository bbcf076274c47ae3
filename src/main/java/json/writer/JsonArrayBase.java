/*
 * Writes a Collection as JSON array text into a StringWriter, and is an ArrayList base for types
 * implementing JsonAware and JsonStreamAware. Each non-null element is formatted by
 * SerializerFactory.writeValue.
 */
package json.writer;

import json.SerializerFactory;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class JsonArrayBase extends ArrayList implements JsonAware, JsonStreamAware {
    public static final int initialDepth = 0;

    public static void writeCollection(final Collection collection, final StringWriter writer) throws IOException {
        // A null collection is written as the bare literal null, with no brackets.
        if (collection == null) {
            writer.write("null");
            return;
        }
        final Iterator iterator = collection.iterator();
        writer.write(91);
        // b stays true only until the first element, so a comma goes before every element except
        // the first. Two elements a and b give [a,b], and an empty collection gives [].
        boolean b = true;
        while (iterator.hasNext()) {
            if (b) {
                b = false;
            }
            else {
                writer.write(44);
            }
            final Object obj = iterator.next();
            // Null elements are written directly as null rather than being passed to writeValue.
            if (obj == null) {
                writer.write("null");
            }
            else {
                SerializerFactory.writeValue(obj, writer);
            }
        }
        writer.write(93);
    }
}
