package app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.common.ExternalPage;

/**
 * Intents that leave the app: a page in the browser, another installed app.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** A VIEW intent for url, to be handled by the browser. */
    public static Intent createBrowserIntent(Context context, String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Opens page in the browser from fragment; with newTask the browser starts in a task of its
     * own. flags is the caller's default-argument mask and changes nothing here.
     */
    public static void openExternalPage(Fragment fragment, int flags, ExternalPage page, boolean newTask) {
        Context context = fragment.requireContext();
        Intent intent = createBrowserIntent(context, context.getString(page.urlRes));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        fragment.startActivity(intent);
    }

    /** Opens url in the browser, in a task of its own; no result comes back. */
    public static void open(Context context, String url) {
        Intent intent = createBrowserIntent(context, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Starts the installed app with the package name target; nothing happens when it is absent. */
    public static void launchExternal(Context context, String target) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(target);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
