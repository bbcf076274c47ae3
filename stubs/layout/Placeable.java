// RecyclerView's LinearLayoutManager.SavedState under a short name with renamed members (the
// library keeps its fields package-private): the anchor position, its offset and whether the
// layout is anchored from the end.
package layout;

public final class Placeable {
    public int position;
    public int offset;
    public boolean fromEnd;
}
