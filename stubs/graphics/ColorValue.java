// Stand-in for Compose's Color under a given name: a colour packed in a long (the platform's
// packed colour form), with conversion between colour spaces.
package graphics;

import colorspace.SpaceModel;

public final class ColorValue {
    /** Compose's Color.Unspecified: no colour given. */
    public static final long defaultColor = 16L;

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long convert(long color, SpaceModel space) {
        return android.graphics.Color.convert(color, space.space);
    }
}
