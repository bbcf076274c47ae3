// Renamed rowMeasurePolicy, handing on to the real one.
package layout;

import androidx.compose.foundation.layout.RowKt;

import runtime.UiComposer;
import ui.VerticalAlign;

public final class Rows {
    private Rows() {
    }

    public static RowPolicy measurePolicy(HorizontalArrangement arrangement, VerticalAlign alignment, UiComposer composer, int changed) {
        return new RowPolicy(RowKt.rowMeasurePolicy(arrangement.arrangement, alignment.alignment, composer.composer, changed));
    }
}
