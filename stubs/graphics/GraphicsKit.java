// Stand-in for Compose ui-graphics' top-level functions under a given name: colours, paths,
// images and blend modes on the platform's classes.
package graphics;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;

import colorspace.SpaceModel;

public final class GraphicsKit {
    private GraphicsKit() {
    }

    public static long color(float c0, float c1, float c2, float alpha, SpaceModel space) {
        return android.graphics.Color.pack(c0, c1, c2, alpha, space.space);
    }

    public static int toArgb(long color) {
        if (color == ColorValue.defaultColor) {
            return 0;
        }
        return android.graphics.Color.toArgb(color);
    }

    /** Compose's blend mode ids: 3 src, 5 srcIn, anything else srcOver. */
    public static PorterDuff.Mode toPorterDuffMode(int blendMode) {
        switch (blendMode) {
            case 0:
                return PorterDuff.Mode.CLEAR;
            case 1:
                return PorterDuff.Mode.SRC;
            case 2:
                return PorterDuff.Mode.DST;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 6:
                return PorterDuff.Mode.DST_IN;
            default:
                return PorterDuff.Mode.SRC_OVER;
        }
    }

    public static PlatformPath newPath() {
        return new PlatformPath();
    }

    /** Config 1 is alpha only, any other an ARGB bitmap. */
    public static PlatformImage createImage(int width, int height, int config) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, config == 1 ? Bitmap.Config.ALPHA_8 : Bitmap.Config.ARGB_8888);
        return new PlatformImage(bitmap);
    }
}
