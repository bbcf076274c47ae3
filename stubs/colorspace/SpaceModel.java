// Stand-in for Compose's ColorSpace under a given name, handing on to the platform colour space.
package colorspace;

import android.graphics.ColorSpace;

public final class SpaceModel {
    public final ColorSpace space;

    public SpaceModel(ColorSpace space) {
        this.space = space;
    }
}
