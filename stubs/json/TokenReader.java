// Stand-in for kotlinx.serialization's JSON lexer (internal there) under a given name: the source
// text and the position reached; remainingInput is what is left to parse.
package json;

public class TokenReader {
    public final String source;
    public int currentPosition;

    public TokenReader(String source) {
        this.source = source;
    }

    public String remainingInput() {
        return currentPosition >= source.length() ? "" : source.substring(currentPosition);
    }
}
