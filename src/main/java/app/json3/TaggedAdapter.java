/*
 * Base for adapters whose JSON may carry a leading .tag field; deserialize and serialize forward
 * to the abstract readValue and writeValue that subclasses implement.
 */
package app.json3;

import app.codec.JsonReader;
import com.fasterxml.jackson.core.JsonToken;
import app.codec.JsonWriter;

import com.fasterxml.jackson.core.JsonParseException;

public abstract class TaggedAdapter extends JsonAdapter {
    // Reads the value of a leading ".tag" field, or returns null when there is none.
    public static String readTag(JsonReader jsonReader) throws JsonParseException {
        // When the current token is not the .tag field name, the reader is left untouched;
        // otherwise it advances past both the name and the string value.
        if (jsonReader.currentToken() != JsonToken.FIELD_NAME || !".tag".equals(jsonReader.currentName())) {
            return null;
        }
        jsonReader.advance();
        String tag = JsonAdapter.readString(jsonReader);
        jsonReader.advance();
        return tag;
    }

    @Override
    public Object deserialize(JsonReader jsonReader) {
        return readValue(jsonReader);
    }

    public abstract Object readValue(JsonReader jsonReader);

    @Override
    public void serialize(JsonWriter jsonWriter, Object obj) {
        writeValue(jsonWriter, obj);
    }

    public abstract void writeValue(JsonWriter jsonWriter, Object obj);
}
