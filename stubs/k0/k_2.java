// Short name of androidx.compose.material.AnchoredDraggableState, with the private members that
// merged lambdas reach into (i the offset, j the last velocity, m the drag scope, d() the anchors,
// f the current value, g the drag target), handing on to the real state through the access
// methods its Kotlin file exposes.
package k0;

import androidx.compose.material.AnchoredDraggableState;
import androidx.compose.material.DraggableAnchors;

public final class k_2<T> {
    public final AnchoredDraggableState<T> state;
    /** offset */
    public final FloatValue i;
    /** lastVelocity */
    public final FloatValue j;
    /** anchoredDragScope */
    public final i_2 m;

    public k_2(AnchoredDraggableState<T> state) {
        this.state = state;
        this.i = value -> AnchoredDraggableState.access$setOffset(state, value);
        this.j = value -> AnchoredDraggableState.access$setLastVelocity(state, value);
        this.m = new i_2(this);
    }

    /** anchors */
    public Anchors<T> d() {
        DraggableAnchors<T> anchors = state.getAnchors();
        return anchors::positionOf;
    }

    /** currentValue's setter */
    public void f(T value) {
        AnchoredDraggableState.access$setCurrentValue(state, value);
    }

    /** dragTarget's setter */
    public void g(T value) {
        AnchoredDraggableState.access$setDragTarget(state, value);
    }

    /** A MutableFloatState's setter (setFloatValue). */
    public interface FloatValue {
        void i(float value);
    }

    /** DraggableAnchors (positionOf: NaN for a value with no anchor). */
    public interface Anchors<T> {
        float c(T value);
    }
}
