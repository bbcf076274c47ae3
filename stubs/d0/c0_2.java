// Stand-in for compose-foundation's LazyLayoutNearestRangeState (internal there) under a short name:
// the range of item indices kept near the first visible one, in windows of c items widened by b on
// each side; getValue() is that range, a(index) moves it to a new first visible item.
package d0;

import wo.g_2;

public final class c0_2 {
    /** slidingWindowSize */
    public final int c;
    /** extraItemCount */
    public final int b;
    private g_2 range;

    public c0_2(int firstVisibleItem, int slidingWindowSize, int extraItemCount) {
        this.c = slidingWindowSize;
        this.b = extraItemCount;
        this.range = rangeOf(firstVisibleItem);
    }

    public g_2 getValue() {
        return this.range;
    }

    /** update(firstVisibleItem) */
    public void a(int firstVisibleItem) {
        this.range = rangeOf(firstVisibleItem);
    }

    private g_2 rangeOf(int firstVisibleItem) {
        int windowStart = this.c * (firstVisibleItem / this.c);
        int start = Math.max(windowStart - this.b, 0);
        int end = windowStart + this.c + this.b;
        return new g_2(start, end - 1, 1);
    }
}
