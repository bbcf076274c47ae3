// Renamed rememberScrollState's initial-state lambda: a scroll position at the start value (bit 1
// of the mask takes 0).
package scrolling;

import kotlin.jvm.functions.Function0;

public final class PositionFactory implements Function0<ScrollPosition> {
    public final int initial;

    public PositionFactory(int initial, int mask) {
        this.initial = (mask & 1) != 0 ? 0 : initial;
    }

    @Override
    public ScrollPosition invoke() {
        return new ScrollPosition(initial);
    }
}
