// Renamed androidx.compose.foundation.layout.Arrangement.Horizontal (boxed), holding the real one.
package layout;

import androidx.compose.foundation.layout.Arrangement;

public final class HorizontalArrangement {
    public final Arrangement.Horizontal arrangement;

    public HorizontalArrangement(Arrangement.Horizontal arrangement) {
        this.arrangement = arrangement;
    }
}
