package com.evrinex.autocadws.util;

import android.content.Context;

/** Sizes of the older views: density-independent pixels to pixels. */
public final class Utils {
    private Utils() {
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
