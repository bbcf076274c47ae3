// Stand-in for kotlin.ranges.IntRange under a given name: the indices from start to endInclusive.
package spans;

public final class IndexSpan {
    public final int start;
    public final int endInclusive;

    public IndexSpan(int start, int endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }
}
