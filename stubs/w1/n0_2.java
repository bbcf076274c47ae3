// Stand-in for Compose's SubcomposeLayoutState under a short name: a() is the subcompositions state of the
// layout it is attached to.
package w1;

public final class n0_2 {
    private u_2 state;

    public void attach(u_2 state) {
        this.state = state;
    }

    public u_2 a() {
        if (state == null) {
            throw new IllegalStateException("SubcomposeLayoutState is not attached to SubcomposeLayout");
        }
        return state;
    }
}
