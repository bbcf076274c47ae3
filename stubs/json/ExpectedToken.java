// Stand-in for kotlinx.serialization's JSON lexer state under a given name: value is the text the
// lexer still expected when the input ended.
package json;

public class ExpectedToken {
    public final String value;

    public ExpectedToken(String value) {
        this.value = value;
    }
}
