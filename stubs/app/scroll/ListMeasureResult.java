// Stand-in for Compose's LazyListMeasureResult under a given name: a measured list that can take a
// small scroll without a remeasure while its first visible item keeps enough room.
package app.scroll;

public class ListMeasureResult {
    /** Offset of the first visible item into its own size. */
    public int firstVisibleItemScrollOffset;
    /** How far the first visible item may still move before another item must be measured. */
    public int scrollRoom;

    /** Moves the items by delta where the room allows it; false where a remeasure is needed. */
    public boolean tryApplyScroll(int delta, boolean updateAnimations) {
        int next = firstVisibleItemScrollOffset - delta;
        if (next < 0 || next > scrollRoom) {
            return false;
        }
        firstVisibleItemScrollOffset = next;
        return true;
    }
}
