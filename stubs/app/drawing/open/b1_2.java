// Stand-in for Compose runtime's MutableState under its given short name: the value read and
// written through the real snapshot state it wraps.
package app.drawing.open;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class b1_2 implements MutableState<Object> {
    public final MutableState<Object> state;

    public b1_2(MutableState<Object> state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public Object component1() {
        return state.component1();
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        return state.component2();
    }
}
