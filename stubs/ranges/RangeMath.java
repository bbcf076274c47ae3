// Renamed kotlin.ranges helpers (coerceIn, until), handing on to the real ones.
package ranges;

import spans.IndexSpan;

public final class RangeMath {
    private RangeMath() {
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    public static IndexSpan until(int start, int end) {
        return new IndexSpan(start, end - 1);
    }
}
