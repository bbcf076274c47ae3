// Renamed columnMeasurePolicy (top arrangement), handing on to the real one.
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;

import runtime.UiComposer;
import androidx.compose.ui.Alignment;

public final class Columns {
    private Columns() {
    }

    public static ColumnPolicy measurePolicy(Alignment.Horizontal alignment, UiComposer composer, int changed) {
        // Vertical arrangement fixed at Top, unlike the library's parameter.
        return new ColumnPolicy(ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer.composer, changed));
    }
}
