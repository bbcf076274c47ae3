// Stand-in for Compose's translation helper under a given name (DispatchRunnable case 0): hands the
// translation responses on to the view's content capture manager.
package app.platform;

import android.util.LongSparseArray;

public final class ConnectionManager {
    private ConnectionManager() {
    }

    public static void process(UploadFontRepository manager, LongSparseArray responses) {
        manager.onVirtualViewTranslationResponses(responses);
    }
}
