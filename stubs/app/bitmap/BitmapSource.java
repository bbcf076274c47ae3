// Stand-in for Coil 1's BitmapPool under a given name: gives a bitmap of the size and config asked
// for (a new one: nothing is pooled).
package app.bitmap;

import android.graphics.Bitmap;

public class BitmapSource {
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
