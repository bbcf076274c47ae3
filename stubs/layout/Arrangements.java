// Renamed androidx.compose.foundation.layout.Arrangement: start and space-between, the real ones.
package layout;

import androidx.compose.foundation.layout.Arrangement;

public final class Arrangements {
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal spread = Arrangement.INSTANCE.getSpaceBetween();

    private Arrangements() {
    }
}
