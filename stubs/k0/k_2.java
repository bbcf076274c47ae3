// A Compose state of two float values under a short name: i and j, each a snapshot float state
// that i(value) sets. It also stands for Compose Material's AnchoredDraggableState, whose members
// merged lambdas reach into: i its offset, j its last velocity, m its drag scope, d() its anchors
// (positionOf as c, NaN for a value with no anchor), f and g its current value and drag target.
package k0;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public final class k_2 {
    public final Value i = new Value();
    public final Value j = new Value();
    /** anchoredDragScope */
    public final i_2 m = new i_2(this);
    /** The anchors: each value's offset. */
    public final Map<Object, Float> anchors = new LinkedHashMap<>();
    public Object currentValue;
    public Object dragTarget;

    /** anchors */
    public Anchors d() {
        return value -> {
            Float position = anchors.get(value);
            return position == null ? Float.NaN : position;
        };
    }

    /** currentValue's setter */
    public void f(Object value) {
        currentValue = value;
    }

    /** dragTarget's setter */
    public void g(Object value) {
        dragTarget = value;
    }

    /** DraggableAnchors' positionOf. */
    public interface Anchors {
        float c(Object value);
    }

    /** A snapshot float state; i(value) is setFloatValue. */
    public static final class Value {
        public final MutableFloatState state = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);

        public void i(float value) {
            state.setFloatValue(value);
        }
    }
}
