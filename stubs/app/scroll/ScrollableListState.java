// Stand-in for Compose's LazyListState under a given name: the scroll position of a lazy list,
// the scroll still to apply and the last measured layout.
package app.scroll;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.layout.Remeasurement;

public class ScrollableListState {
    /** Scroll taken but not yet applied by a measure pass. */
    public float pendingScroll;
    public final MutableState measureResultState = SnapshotStateKt.mutableStateOf(new ListMeasureResult(), SnapshotStateKt.neverEqualPolicy());
    public ListMeasureResult lookaheadMeasureResult;
    public boolean isLookingAhead;
    /** Written after a scroll applied without a remeasure, so readers of the layout update. */
    public final MutableState remeasureTrigger = SnapshotStateKt.mutableStateOf(kotlin.Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
    public Remeasurement remeasurement;
    public boolean canScrollForward;
    public boolean canScrollBackward;
    /** The scroll consumed so far. */
    public float scrolled;

    public boolean canScrollForward() {
        return canScrollForward;
    }

    public boolean canScrollBackward() {
        return canScrollBackward;
    }

    public ListMeasureResult getMeasureResult() {
        return (ListMeasureResult) measureResultState.getValue();
    }

    /** Takes result as the current layout; the pending scroll it applied is used up. */
    public void applyMeasureResult(ListMeasureResult result, boolean isLookingAhead, boolean visibleItemsStayedTheSame) {
        if (isLookingAhead) {
            lookaheadMeasureResult = result;
        } else {
            if (visibleItemsStayedTheSame) {
                pendingScroll = 0.0f;
            }
            measureResultState.setValue(result);
        }
    }

    public void onScrolled(float distance, ListMeasureResult result) {
        scrolled += distance;
    }
}
