/*
 * Sets grid item offsets from the item's column, which is its adapter position modulo spanCount.
 * Mode 0 splits spacing so each gap between neighbouring columns totals spacing, and puts spacing
 * below every item. Any other mode puts half spacing on inner sides and no bottom offset. In both
 * modes, the outer side of the first and last columns gets edge. spanCount must be non-zero or the
 * modulo throws ArithmeticException.
 */
package app.analytics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int mode;
    public final int spacing;
    public final int edge;
    public final int spanCount;

    public GridSpacingDecoration(int spacing, int edge, int spanCount, int mode) {
        this.mode = mode;
        this.spacing = spacing;
        this.edge = edge;
        this.spanCount = spanCount;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        switch (this.mode) {
            case 0: {
                int adapterPositionFor = recyclerView.getChildAdapterPosition(view);
                int columns = this.spanCount;
                adapterPositionFor %= columns;
                int rightOffset = this.edge;
                int itemSpacing = this.spacing;
                // Example with spanCount 3 and spacing 30: column 0 gets left edge and right 10,
                // column 1 gets 20 and 20, and column 2 gets 10 and right edge. Each inner gap is
                // therefore 30.
                int leftOffset = adapterPositionFor == 0 ? rightOffset : itemSpacing - (itemSpacing * adapterPositionFor) / columns;
                rect.left = leftOffset;
                // With a single column, column 0 is also the last, so both sides get edge.
                if (adapterPositionFor != columns - 1) {
                    adapterPositionFor++;
                    rightOffset = (adapterPositionFor * itemSpacing) / columns;
                }
                rect.right = rightOffset;
                rect.bottom = itemSpacing;
                return;
            }
            default: {
                int adapterPositionFor = recyclerView.getChildAdapterPosition(view);
                int column = adapterPositionFor % this.spanCount;
                int rightOffset = this.edge;
                int itemSpacing = this.spacing;
                // Odd spacing rounds down; spacing 25 gives 12 per side and inner gaps of 24.
                int leftOffset = column == 0 ? rightOffset : itemSpacing / 2;
                rect.left = leftOffset;
                if (column != this.spanCount - 1) {
                    rightOffset = itemSpacing / 2;
                }
                rect.right = rightOffset;
                return;
            }
        }
    }
}
