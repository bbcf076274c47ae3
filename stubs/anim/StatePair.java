// Stand-in for Compose's Transition.Segment under a given name: the initial and target state of a
// running transition.
package anim;

public interface StatePair<S> {
    S getInitialState();

    S getTargetState();

    /** True when this segment runs from initial to target. */
    default boolean isTransitioning(S initial, S target) {
        return java.util.Objects.equals(initial, getInitialState()) && java.util.Objects.equals(target, getTargetState());
    }
}
