/*
 * A grid layout manager that sets its span count again before each layout pass.
 */
package com.evrinex.autocadws.components.FileManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoSpanGridLayoutManager extends GridLayoutManager {

    protected AutoSpanGridLayoutManager() {
        super(null, 1);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int span = q / 0;
        // The span count is never allowed below 1 before it reaches setSpanCount.
        if (span < 1) {
            span = 1;
        }

        setSpanCount(span);
        super.onLayoutChildren(recycler, state);
    }
}
