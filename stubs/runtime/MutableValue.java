// Stand-in for Compose's MutableState under a renamed name: a snapshot state value, handing on to the real
// MutableState it wraps (so reads and writes recompose as the real one does).
package runtime;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public class MutableValue implements MutableState<Object> {
    public final MutableState<Object> state;

    public MutableValue(MutableState<Object> state) {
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
