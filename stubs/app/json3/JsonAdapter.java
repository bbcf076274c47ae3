// Dropbox's com.dropbox.core.stone.StoneSerializer under another name, its members renamed: reads
// from an app.codec.JsonReader and writes to an app.codec.JsonWriter (Jackson's parser and
// generator under those names), the helpers handing on to the real StoneSerializer's.
package app.json3;

import app.codec.JsonReader;
import app.codec.JsonWriter;

import com.dropbox.core.stone.StoneSerializer;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public abstract class JsonAdapter extends StoneSerializer<Object> {

    public abstract Object deserialize(JsonReader jsonReader);

    public abstract void serialize(JsonWriter jsonWriter, Object value);

    @Override
    public Object deserialize(JsonParser parser) {
        return deserialize(parser instanceof JsonReader ? (JsonReader) parser : new JsonReader(parser));
    }

    @Override
    public void serialize(Object value, JsonGenerator generator) {
        serialize(generator instanceof JsonWriter ? (JsonWriter) generator : new JsonWriter(generator), value);
    }

    /** getStringValue: the current string token's text; the reader is not advanced. */
    public static String readString(JsonReader reader) throws JsonParseException {
        try {
            return getStringValue(reader);
        } catch (JsonParseException e) {
            throw e;
        } catch (IOException e) {
            throw JsonAdapter.<RuntimeException>rethrow(e);
        }
    }

    /** The same read under the name other callers use. */
    public static String readStringValue(JsonReader reader) throws JsonParseException {
        return readString(reader);
    }

    public static void expectStartObject(JsonReader reader) throws JsonParseException {
        try {
            StoneSerializer.expectStartObject(reader);
        } catch (JsonParseException e) {
            throw e;
        } catch (IOException e) {
            throw JsonAdapter.<RuntimeException>rethrow(e);
        }
    }

    public static void expectEndObject(JsonReader reader) throws JsonParseException {
        try {
            StoneSerializer.expectEndObject(reader);
        } catch (JsonParseException e) {
            throw e;
        } catch (IOException e) {
            throw JsonAdapter.<RuntimeException>rethrow(e);
        }
    }

    /** expectField: the current token must be the field of that name; the reader moves to its value. */
    public static void expectField(JsonReader reader, String name) throws JsonParseException {
        try {
            StoneSerializer.expectField(name, reader);
        } catch (JsonParseException e) {
            throw e;
        } catch (IOException e) {
            throw JsonAdapter.<RuntimeException>rethrow(e);
        }
    }

    /** skipValue: the current value, nested content included, is passed over. */
    public static void skipValue(JsonReader reader) throws JsonParseException {
        try {
            StoneSerializer.skipValue(reader);
        } catch (JsonParseException e) {
            throw e;
        } catch (IOException e) {
            throw JsonAdapter.<RuntimeException>rethrow(e);
        }
    }

    /** skipFields: the remaining fields of the current object are passed over. */
    public static void skipFields(JsonReader reader) throws JsonParseException {
        try {
            StoneSerializer.skipFields(reader);
        } catch (JsonParseException e) {
            throw e;
        } catch (IOException e) {
            throw JsonAdapter.<RuntimeException>rethrow(e);
        }
    }

    // Other I/O errors pass on unchanged, undeclared, as JsonReader's do.
    @SuppressWarnings("unchecked")
    static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
