// Stand-in for Compose's focus transactions under a short name: B clears focus from a target (true
// once it no longer has focus), i requests focus for it (kind and direction say why) and answers
// whether it took focus.
package e1;

public final class c_2 {
    private c_2() {
    }

    /** clearFocus */
    public static Boolean B(p_2 target) {
        target.focused = false;
        return Boolean.TRUE;
    }

    /** requestFocus */
    public static boolean i(p_2 target, int kind, g_2 direction) {
        if (!target.Z) {
            return false;
        }
        target.focused = true;
        return true;
    }
}
