// RecyclerView's StaggeredGridLayoutManager.SavedState under a short name with renamed members
// (the library keeps its fields package-private): the anchor, the span offsets, the span lookup,
// the layout direction flags and the full-span items.
package layout;

import java.util.ArrayList;

public final class LayoutGroupParcel {
    public int position;
    public int offset;
    public int spanCount;
    public int[] spanOffsets;
    public int gapCount;
    public int[] gaps;
    public boolean reversed;
    public boolean anchorFromEnd;
    public boolean lastFromEnd;
    public ArrayList items;
}
