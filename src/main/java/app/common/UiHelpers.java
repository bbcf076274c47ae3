package app.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import theme.ThemeColorsKt;

/**
 * Small view helpers: a theme colour by attribute, and opening a web address in a browser.
 */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static int resolveColor(int attr, Context context) {
        return ThemeColorsKt.themeColor(attr, context);
    }

    /** Opens url in a browser; with no app to open it, nothing happens. */
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No browser installed.
        }
    }
}
