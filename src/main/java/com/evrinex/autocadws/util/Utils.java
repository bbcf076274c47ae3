package com.evrinex.autocadws.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.evrinex.autocadws.utils.AlertDialogs;

/** Sizes of the older views (density-independent pixels to pixels), and closing their soft keyboard. */
public final class Utils {
    private Utils() {
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            AlertDialogs.hideKeyboard(focus);
        }
    }
}
