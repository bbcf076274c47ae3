// Renamed a Column's MeasurePolicy (boxed), holding the real policy.
package layout;

import androidx.compose.ui.layout.MeasurePolicy;

public final class ColumnPolicy {
    public final MeasurePolicy policy;

    public ColumnPolicy(MeasurePolicy policy) {
        this.policy = policy;
    }
}
