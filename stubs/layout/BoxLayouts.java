// Renamed Box's measure policy, handing on to the real one.
package layout;

import androidx.compose.foundation.layout.BoxKt;

import measure.MeasurePolicy;
import androidx.compose.ui.Alignment;

public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new MeasurePolicy(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
