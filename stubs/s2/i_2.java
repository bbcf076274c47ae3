// Stand-in for Compose's IntSize under a short name (a value class there, boxed here): a = the
// width and height packed into one long (width in the high 32 bits); a(x, y) = equality of two
// packed sizes.
package s2;

public final class i_2 {
    public final long a;

    public i_2(long packed) {
        this.a = packed;
    }

    public static boolean a(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && ((i_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return (int) (a >> 32) + " x " + (int) a;
    }
}
