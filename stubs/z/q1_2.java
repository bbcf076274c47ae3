// Stand-in for compose-foundation's UpdatableAnimationState under a short name: e is the value the
// animation runs to zero from, which its owner updates while it runs.
package z;

public final class q1_2 {
    /** value */
    public float e;
}
