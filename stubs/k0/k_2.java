// A Compose state of two float values under a short name: i and j, each a snapshot float state
// that i(value) sets.
package k0;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public final class k_2 {
    public final Value i = new Value();
    public final Value j = new Value();

    /** A snapshot float state; i(value) is setFloatValue. */
    public static final class Value {
        public final MutableFloatState state = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);

        public void i(float value) {
            state.setFloatValue(value);
        }
    }
}
