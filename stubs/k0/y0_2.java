// Stand-in for Compose Material's ModalBottomSheetState under a short name: current is the value the sheet
// has settled at; a(state) gives the state its anchors are read from (the sheet's own state here), and S(value)
// tells whether the sheet is settled at value.
package k0;

public final class y0_2 {
    public x0_2 current = x0_2.a;

    public static y0_2 a(y0_2 state) {
        return state;
    }

    public boolean S(x0_2 value) {
        return current == value;
    }
}
