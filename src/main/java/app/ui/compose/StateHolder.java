/*
 * Holds one y0_2, created by n0.d_2.G(0) when the holder is built.
 */
package app.ui.compose;

import app.drawing.open.y0_2;

public final class StateHolder {
    public final y0_2 state = n0.d_2.G(0);
}
