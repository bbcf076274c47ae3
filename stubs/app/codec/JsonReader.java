// Jackson's com.fasterxml.jackson.core.JsonParser under another name, with a few members renamed, handing on to the real parser.
package app.codec;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.util.JsonParserDelegate;

import java.io.IOException;

public class JsonReader extends JsonParserDelegate {

    public JsonReader(JsonParser parser) {
        super(parser);
    }

    // Its callers, like Kotlin code, declare no IOException: it passes on unchanged.
    @SuppressWarnings("unchecked")
    static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }

    @Override
    public JsonToken nextToken() {
        try {
            return super.nextToken();
        } catch (IOException e) {
            throw JsonReader.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public JsonToken currentToken() {
        return super.currentToken();
    }

    @Override
    public String currentName() {
        try {
            return super.currentName();
        } catch (IOException e) {
            throw JsonReader.<RuntimeException>rethrow(e);
        }
    }

    /** nextToken, its result unused. */
    public void advance() {
        nextToken();
    }

    /** getDoubleValue of the current token. */
    public double nextDouble() {
        try {
            return getDoubleValue();
        } catch (IOException e) {
            throw JsonReader.<RuntimeException>rethrow(e);
        }
    }

    /** getLongValue of the current token. */
    public long nextLong() {
        try {
            return getLongValue();
        } catch (IOException e) {
            throw JsonReader.<RuntimeException>rethrow(e);
        }
    }
}
