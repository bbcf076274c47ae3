/*
 * Reads one scalar value from the current token of a CodecReader. Each branch reads the value and
 * then calls nextToken, leaving the reader on the token after the value. Kind 1 and the string
 * kind wrap any JsonParseException as JsonReadException; kind 0 catches nothing.
 */
package app.json2;

import com.dropbox.core.json.JsonReadException;
import com.dropbox.core.json.JsonReader;
import com.fasterxml.jackson.core.JsonParseException;

import app.codec.CodecReader;

/**
 * Reads a long (kind 0), a non-negative long (kind 1) or a string (any other kind).
 */
public final class JsonValueReader extends JsonReader {

    /**
     * Chosen at construction and never changed, so one instance always reads the same kind of
     * value.
     */
    public final int kind;

    public JsonValueReader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object read(CodecReader reader) throws JsonReadException {
        switch (this.kind) {
            case 0:
                // Unlike kind 1, this branch accepts negative values.
                long val = reader.getLongValue();
                reader.nextToken();
                return val;
            case 1:
                long value;
                try {
                    // lets the compiler accept the catch of the checked exception
                    if (false) {
                        throw (JsonParseException) null;
                    }
                    value = reader.getLongValue();
                    // Worked case: a token of -5 throws "expecting a non-negative number, got: -5"
                    // with the token's location, and nextToken is skipped, so the reader stays on
                    // the bad token.
                    if (value < 0) {
                        throw new JsonReadException("expecting a non-negative number, got: " + value, reader.getTokenLocation());
                    }
                    reader.nextToken();
                } catch (JsonParseException ex) {
                    // Converts the parse error into JsonReadException, so callers handle only the
                    // exception type that read declares.
                    throw JsonReadException.fromJackson(ex);
                }
                return value;
            default:
                try {
                    // lets the compiler accept the catch of the checked exception
                    if (false) {
                        throw (JsonParseException) null;
                    }
                    String tmp = reader.getText();
                    reader.nextToken();
                    return tmp;
                } catch (JsonParseException ex) {
                    throw JsonReadException.fromJackson(ex);
                }
        }
    }
}
