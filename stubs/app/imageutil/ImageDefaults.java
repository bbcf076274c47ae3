// Stand-in for Coil 1's default request options under a given name.
package app.imageutil;

import android.graphics.Bitmap;

import app.drafting.DraftingSettingsViewModel;

public final class ImageDefaults {
    public static final DraftingSettingsViewModel DEFAULT = new DraftingSettingsViewModel(Bitmap.Config.ARGB_8888, true);

    private ImageDefaults() {
    }
}
