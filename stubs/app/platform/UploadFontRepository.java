// Stand-in for Compose's content capture manager under a given name (DispatchRunnable case 0): it
// receives the translated texts of the virtual views, keyed by virtual view id.
package app.platform;

import android.util.LongSparseArray;

public interface UploadFontRepository {
    void onVirtualViewTranslationResponses(LongSparseArray responses);
}
