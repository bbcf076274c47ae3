// Stand-in for Compose's AndroidImageBitmap under a given name: an image on an android Bitmap.
package graphics;

import android.graphics.Bitmap;

public final class PlatformImage {
    public final Bitmap bitmap;

    public PlatformImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Compose's ImageBitmapConfig ids: 0 argb8888, 1 alpha8. */
    public int config() {
        return bitmap.getConfig() == Bitmap.Config.ALPHA_8 ? 1 : 0;
    }
}
