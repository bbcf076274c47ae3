// Stand-in for Material's ViewUtils.dpToPx under a given name: dp to pixels by the display density.
package units;

import android.content.Context;
import android.util.TypedValue;

public final class DisplayUnits {
    private DisplayUnits() {
    }

    public static float dpToPx(int dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
