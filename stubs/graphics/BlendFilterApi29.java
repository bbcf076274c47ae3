// Stand-in for Compose's BlendModeColorFilterHelper (API 29) under a given name.
package graphics;

import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;

public final class BlendFilterApi29 {
    public static final BlendFilterApi29 INSTANCE = new BlendFilterApi29();

    private BlendFilterApi29() {
    }

    public ColorFilter create(long color, int blendMode) {
        // Compose uses BlendModeColorFilter for every mode, not just 5.
        if (blendMode == 5) {
            return new BlendModeColorFilter(GraphicsKit.toArgb(color), android.graphics.BlendMode.SRC_IN);
        }
        return new PorterDuffColorFilter(GraphicsKit.toArgb(color), GraphicsKit.toPorterDuffMode(blendMode));
    }
}
