/*
 * Wraps another tagged adapter so that JSON null maps to a Java null in both directions, passing
 * every non-null value and token through to the delegate.
 */
package app.json3;

import app.codec.JsonReader;
import com.fasterxml.jackson.core.JsonToken;
import app.codec.JsonWriter;

public final class NullableAdapter extends TaggedAdapter {
    public final TaggedAdapter delegate;

    public NullableAdapter(TaggedAdapter taggedAdapter) {
        this.delegate = taggedAdapter;
    }

    @Override
    public final Object deserialize(JsonReader jsonReader) {
        // The null token is consumed with advance so the reader ends past the value, just as a
        // delegate read would leave it.
        if (jsonReader.currentToken() == JsonToken.VALUE_NULL) {
            jsonReader.advance();
            return null;
        }
        return this.delegate.deserialize(jsonReader);
    }

    @Override
    public final void serialize(JsonWriter jsonWriter, Object obj) {
        if (obj == null) {
            jsonWriter.writeNull();
        } else {
            this.delegate.serialize(jsonWriter, obj);
        }
    }

    /**
     * Both read paths are overridden, so null is handled whether callers use deserialize or
     * readValue, and each forwards to the delegate's method of the same name.
     */
    @Override
    public final Object readValue(JsonReader jsonReader) {
        if (jsonReader.currentToken() == JsonToken.VALUE_NULL) {
            jsonReader.advance();
            return null;
        }
        return this.delegate.readValue(jsonReader);
    }

    @Override
    public final void writeValue(JsonWriter jsonWriter, Object obj) {
        if (obj == null) {
            jsonWriter.writeNull();
        } else {
            this.delegate.writeValue(jsonWriter, obj);
        }
    }
}
