/*
 * Scroll listener whose kind picks the behaviour. Kinds 0 and 1 drop focus from the
 * BrowseFragment's search field on every scroll-state change. Kind 2 ignores state changes and, on
 * each scroll, recomputes values on its u_2 owner from the scroll offsets and ranges. owner must
 * be a BrowseFragment for kinds 0 and 1 and a u_2 for kind 2; any other pairing fails with
 * ClassCastException.
 */
package search.ui;

import androidx.recyclerview.widget.RecyclerView;

import databinding.SearchFragmentBinding;

import g5.u_2;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object owner;

    public SearchScrollListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (this.kind) {
            case 0: {
                SearchFragmentBinding binding = ((BrowseFragment) this.owner).getBinding();
                binding.search.clearFocus();
                return;
            }
            case 1: {
                SearchFragmentBinding binding = ((BrowseFragment) this.owner).getBinding();
                binding.search.clearFocus();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        switch (this.kind) {
            case 2: {
                u_2 fastScroller = (u_2) this.owner;
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                int minimumRange = fastScroller.a;
                int verticalRange = fastScroller.s.computeVerticalScrollRange();
                int verticalExtent = fastScroller.r;
                // An axis counts as scrollable only when its range exceeds its extent and the
                // extent is at least minimumRange. The ranges come from fastScroller.s, not from
                // the recyclerView argument, but the offsets come from the argument.
                fastScroller.t = verticalRange - verticalExtent > 0 && verticalExtent >= minimumRange;
                int horizontalRange = fastScroller.s.computeHorizontalScrollRange();
                int horizontalExtent = fastScroller.q;
                boolean horizontalNeeded = horizontalRange - horizontalExtent > 0 && horizontalExtent >= minimumRange;
                fastScroller.u = horizontalNeeded;
                boolean verticalNeeded = fastScroller.t;
                if (verticalNeeded || horizontalNeeded) {
                    if (verticalNeeded) {
                        float length = (float) verticalExtent;
                        // Position is the offset plus half the extent, scaled by extent over
                        // range. With extent 1000, range 4000 and offset 1000, this gives (1000 +
                        // 500) * 1000 / 4000 = 375, truncated to int.
                        fastScroller.l = (int) (((((float) verticalOffset) + (length / 2.0f)) * length) / ((float) verticalRange));
                        // Length is extent squared over range, capped at the extent. The same
                        // numbers give min(1000, 1000000 / 4000) = 250.
                        fastScroller.k = Math.min(verticalExtent, (verticalExtent * verticalExtent) / verticalRange);
                    }
                    if (fastScroller.u) {
                        float length = (float) horizontalExtent;
                        fastScroller.o = (int) (((((float) horizontalOffset) + (length / 2.0f)) * length) / ((float) horizontalRange));
                        fastScroller.n = Math.min(horizontalExtent, (horizontalExtent * horizontalExtent) / horizontalRange);
                    }
                    // While either axis is scrollable, g(1) is called only when v is 0 or 1. When
                    // neither axis is scrollable, g(0) is called unless v is already 0.
                    int state = fastScroller.v;
                    if (state == 0 || state == 1) {
                        fastScroller.g(1);
                        return;
                    }
                    return;
                }
                if (fastScroller.v != 0) {
                    fastScroller.g(0);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}
