// Stand-in for compose-foundation's ScrollingLogic (internal there, its Offset members name-mangled)
// under a short name: scrolls a real ScrollableState along one axis. Offsets are packed as Compose
// packs them (x's float bits in the high 32 bits, y's in the low ones). h is the source of the latest
// scroll (NestedScrollSource's value).
package ui.scroll2;

import androidx.compose.foundation.gestures.ScrollableState;

public class c1_2 {
    public final ScrollableState state;
    public final boolean vertical;
    public final boolean reverseDirection;
    /** latestScrollSource */
    public int h;

    public c1_2(ScrollableState state, boolean vertical, boolean reverseDirection) {
        this.state = state;
        this.vertical = vertical;
        this.reverseDirection = reverseDirection;
    }

    /** toOffset: the value as an offset along this axis */
    public long g(float value) {
        return vertical ? f1.d_2.offset(0f, value) : f1.d_2.offset(value, 0f);
    }

    /** toFloat: the offset's value along this axis */
    public float f(long offset) {
        return Float.intBitsToFloat(vertical ? (int) offset : (int) (offset >> 32));
    }

    /** reverseIfNeeded: the offset negated when the direction is reversed */
    public long d(long offset) {
        if (!reverseDirection) {
            return offset;
        }
        return f1.d_2.offset(-Float.intBitsToFloat((int) (offset >> 32)), -Float.intBitsToFloat((int) offset));
    }

    /**
     * dispatchScroll(offset, source) with defaults (mask bit 1: the latest source): hands the delta
     * along this axis to the state and returns the part it consumed, as an offset.
     */
    public static long a(c1_2 logic, int source, long offset, int mask) {
        logic.h = source;
        float consumed = logic.state.dispatchRawDelta(logic.f(logic.d(offset)));
        return logic.d(logic.g(consumed));
    }
}
