// Stand-in for kotlinx-datetime's number-span parser operation under a short name, as a merged
// lambda reads it to build its error message: b() says what the operation expects to parse.
package sp;

public abstract class h_2 {
    public abstract String b();
}
