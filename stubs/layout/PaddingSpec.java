// Renamed androidx.compose.foundation.layout.PaddingValues (boxed), holding the real values.
package layout;

import androidx.compose.foundation.layout.PaddingValues;

public final class PaddingSpec {
    public final PaddingValues values;

    public PaddingSpec(PaddingValues values) {
        this.values = values;
    }
}
