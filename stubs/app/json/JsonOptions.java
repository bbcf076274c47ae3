// Lottie's com.airbnb.lottie.parser.moshi.JsonReader.Options under another name: the names a reader selects among, handing on to the real Options.
package app.json;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class JsonOptions {
    public final JsonReader.Options options;

    private JsonOptions(JsonReader.Options options) {
        this.options = options;
    }

    public static JsonOptions of(String... names) {
        return new JsonOptions(JsonReader.Options.of(names));
    }
}
