// Stand-in for Compose's FocusTargetNode under a short name: a Modifier.Node that can hold focus;
// x0 is its focus state (a: whether it or a child has focus).
package e1;

public class p_2 extends z0.l_2 {
    /** FocusState */
    public static final class State {
        /** hasFocus */
        public final boolean a;

        public State(boolean hasFocus) {
            this.a = hasFocus;
        }
    }

    /** whether this target holds focus */
    public boolean focused;

    /** focusState */
    public State x0() {
        return new State(this.focused);
    }
}
