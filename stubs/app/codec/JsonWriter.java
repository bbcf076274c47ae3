// Jackson's com.fasterxml.jackson.core.JsonGenerator under another name, with a few members renamed, handing on to the real generator.
package app.codec;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.util.JsonGeneratorDelegate;

import java.io.IOException;

public class JsonWriter extends JsonGeneratorDelegate {

    public JsonWriter(JsonGenerator generator) {
        super(generator);
    }

    // Its callers, like Kotlin code, declare no IOException: it passes on unchanged.
    @Override
    public void writeStartObject() {
        try {
            super.writeStartObject();
        } catch (IOException e) {
            // The IOException leaves unwrapped yet undeclared, so Java callers cannot catch
            // IOException directly around these calls (javac rejects a catch for an exception
            // never thrown); they must catch Exception or Throwable instead.
            throw JsonReader.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public void writeEndObject() {
        try {
            super.writeEndObject();
        } catch (IOException e) {
            throw JsonReader.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public void writeFieldName(String name) {
        try {
            super.writeFieldName(name);
        } catch (IOException e) {
            throw JsonReader.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public void writeString(String text) {
        try {
            super.writeString(text);
        } catch (IOException e) {
            throw JsonReader.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public void writeNull() {
        try {
            super.writeNull();
        } catch (IOException e) {
            throw JsonReader.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public void writeBoolean(boolean state) {
        try {
            super.writeBoolean(state);
        } catch (IOException e) {
            throw JsonReader.<RuntimeException>rethrow(e);
        }
    }

    /** writeNumber(double). */
    public void writeDouble(double value) {
        try {
            super.writeNumber(value);
        } catch (IOException e) {
            throw JsonReader.<RuntimeException>rethrow(e);
        }
    }

    /** writeNumber(long). */
    public void writeLong(long value) {
        try {
            super.writeNumber(value);
        } catch (IOException e) {
            throw JsonReader.<RuntimeException>rethrow(e);
        }
    }
}
