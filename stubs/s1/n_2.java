// Compose's PointerId (an inline class over a long) under a short name: a is its equals-impl0.
package s1;

public final class n_2 {
    private n_2() {
    }

    /** equals-impl0: two pointer ids are equal when their values are. */
    public static boolean a(long first, long second) {
        return first == second;
    }
}
