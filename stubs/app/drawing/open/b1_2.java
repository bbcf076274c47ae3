// Stand-in for Compose runtime's MutableState under its given short name: the value read and
// written through the real snapshot state it wraps (runtime.MutableValue, the same wrapper).
package app.drawing.open;

import androidx.compose.runtime.MutableState;

import runtime.MutableValue;

public final class b1_2 extends MutableValue {
    public b1_2(MutableState<Object> state) {
        super(state);
    }
}
