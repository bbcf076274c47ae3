// Renamed columnMeasurePolicy (top arrangement), handing on to the real one.
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;

import runtime.UiComposer;
import ui.HorizontalAlign;

public final class Columns {
    private Columns() {
    }

    public static ColumnPolicy measurePolicy(HorizontalAlign alignment, UiComposer composer, int changed) {
        return new ColumnPolicy(ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment.alignment, composer.composer, changed));
    }
}
