// RecyclerView's StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem under a short name with
// renamed members (the library keeps the class package-private): an item's position, its gap
// direction, whether a gap after it is unwanted, and the gap of each span.
package layout;

public final class LayoutParcel {
    public int position;
    public int direction;
    public boolean enabled;
    public int[] values;
}
