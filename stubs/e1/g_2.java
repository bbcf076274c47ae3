// Stand-in for Compose's FocusDirection under a short name: p is the direction a focus move that
// enters from outside uses (Enter).
package e1;

public final class g_2 {
    public static final g_2 p = new g_2(7);

    public final int value;

    public g_2(int value) {
        this.value = value;
    }
}
