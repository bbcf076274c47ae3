// Compose UI's Offset (an inline class over a packed long) boxed, under a short name: a is the
// packed value.
package f1;

public final class c_2 {
    public final long a;

    public c_2(long packedValue) {
        this.a = packedValue;
    }
}
