package com.evrinex.helpers.b;

import android.app.Activity;
import android.util.DisplayMetrics;

/** Screen helpers: the size of the activity's display. */
public final class ScreenHelpers {

    private ScreenHelpers() {
    }

    /** The height of the activity's display in pixels. */
    public static int displayHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
