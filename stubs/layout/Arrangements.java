// Renamed androidx.compose.foundation.layout.Arrangement: start and space-between, the real ones.
package layout;

import androidx.compose.foundation.layout.Arrangement;

public final class Arrangements {
    public static final HorizontalArrangement start = new HorizontalArrangement(Arrangement.INSTANCE.getStart());
    public static final HorizontalArrangement spread = new HorizontalArrangement(Arrangement.INSTANCE.getSpaceBetween());

    private Arrangements() {
    }
}
