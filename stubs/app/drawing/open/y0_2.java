// Stand-in for Compose runtime's MutableIntState under its given short name: intValue() reads the
// int state, handing on to the real snapshot state.
package app.drawing.open;

import androidx.compose.runtime.MutableIntState;

public final class y0_2 {
    public final MutableIntState state;

    public y0_2(MutableIntState state) {
        this.state = state;
    }

    public int intValue() {
        return state.getIntValue();
    }
}
