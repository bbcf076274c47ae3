// Stand-in for compose-foundation's BringIntoViewSpec under a short name: a(offset, size,
// containerSize) is how far to scroll so that an item at offset with size shows in the container
// (nothing when it is already in, or is larger than the container; else the nearer edge).
package z;

public class d_2 {
    /** calculateScrollDistance */
    public float a(float offset, float size, float containerSize) {
        float leadingEdge = offset;
        float trailingEdge = offset + size;
        if (leadingEdge >= 0 && trailingEdge <= containerSize) {
            return 0f;
        }
        if (leadingEdge < 0 && trailingEdge > containerSize) {
            return 0f;
        }
        return Math.abs(leadingEdge) < Math.abs(trailingEdge - containerSize) ? leadingEdge : trailingEdge - containerSize;
    }
}
