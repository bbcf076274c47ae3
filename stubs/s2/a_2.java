// Compose UI's Constraints (an inline class over a packed long) boxed, under a short name: a is
// the packed value.
package s2;

public final class a_2 {
    public final long a;

    public a_2(long value) {
        this.a = value;
    }
}
