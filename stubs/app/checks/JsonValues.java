// Dropbox's StoneSerializers.boolean_() read under another name: the current boolean token's value,
// the reader then moved past it, handing on to the real serializer.
package app.checks;

import app.codec.JsonReader;

import com.dropbox.core.stone.StoneSerializers;

public final class JsonValues {
    private JsonValues() {
    }

    public static Boolean readBoolean(JsonReader reader) throws java.io.IOException {
        return StoneSerializers.boolean_().deserialize(reader);
    }
}
