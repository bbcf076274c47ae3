// Material's window-bounds helper under a short name: e = the activity's current window bounds.
package ai;

import android.app.Activity;
import android.graphics.Rect;

public final class f0_2 {
    private f0_2() {
    }

    public static Rect e(Activity activity) {
        Rect bounds = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
        return bounds;
    }
}
