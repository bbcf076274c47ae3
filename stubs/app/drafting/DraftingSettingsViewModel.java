// Stand-in for Coil 1's DefaultRequestOptions under a given name: the defaults an image request
// falls back to (bitmap config ARGB_8888, hardware bitmaps allowed).
package app.drafting;

import android.graphics.Bitmap;

public class DraftingSettingsViewModel {
    public final Bitmap.Config bitmapConfig;
    public final boolean allowHardware;

    public DraftingSettingsViewModel(Bitmap.Config bitmapConfig, boolean allowHardware) {
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
    }
}
