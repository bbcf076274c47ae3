// The shrinker's helpers for an unboxed enum (kept as its 1-based ordinal) under a short name: f gives the
// ordinals of values(), c compares two values.
package x;

public final class g_2 {
    private g_2() {
    }

    /** The ordinals 1..count, in declaration order (values() of an enum with count constants). */
    public static int[] f(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** Whether the two unboxed values are the same constant. */
    public static boolean c(int value, int other) {
        return value == other;
    }
}
