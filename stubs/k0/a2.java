// A compose-compiled lambda's captured value under a short name: a is what the content lambda is
// composed with.
package k0;

public final class a2 {
    public final Object a;

    public a2(Object value) {
        this.a = value;
    }
}
