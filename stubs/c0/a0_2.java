// Stand-in for compose-foundation's LazyListState under a short name (its scroll position is
// internal there): d is its scroll position, whose e is the nearest range of items kept composed.
package c0;

public final class a0_2 {
    /** The scroll position: the first visible item (a) and the nearest range around it (e). */
    public static final class ScrollPosition {
        /** index */
        public int a;
        /** nearestRangeState */
        public final d0.c0_2 e;

        public ScrollPosition(int firstVisibleItem) {
            this.a = firstVisibleItem;
            this.e = new d0.c0_2(firstVisibleItem, 30, 100);
        }
    }

    /** scrollPosition */
    public final ScrollPosition d;

    public a0_2(int firstVisibleItem) {
        this.d = new ScrollPosition(firstVisibleItem);
    }
}
