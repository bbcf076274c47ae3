// Stand-in for Compose's ColorSpaces under a given name: the named colour spaces, from the platform.
package colorspace;

import android.graphics.ColorSpace;

public final class KnownSpaces {
    public static final SpaceModel lab = new SpaceModel(ColorSpace.get(ColorSpace.Named.CIE_LAB));

    private KnownSpaces() {
    }
}
