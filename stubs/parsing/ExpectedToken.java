// Stand-in for a text parser's expected-token operation under a given name (as in kotlinx-datetime's
// format parser): the token the parser expects at a position, by name.
package parsing;

public final class ExpectedToken {
    public final String name;

    public ExpectedToken(String name) {
        this.name = name;
    }
}
