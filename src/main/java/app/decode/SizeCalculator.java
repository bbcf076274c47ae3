// Stand-in for Coil 1's DecodeUtils.computePixelSize under a given name: the size a source of
// srcWidth x srcHeight is drawn at for a requested size, handing on to Coil's computeSizeMultiplier.
package app.decode;

import app.size.OriginalSize;
import app.size.PixelSize;
import app.size.Size;
import coil.decode.DecodeUtils;
import coil.size.Scale;

public final class SizeCalculator {
    private SizeCalculator() {
    }

    /** scale is the ordinal of Coil's Scale (0 FILL, 1 FIT); an original size keeps the source's. */
    public static PixelSize computeSize(int srcWidth, int srcHeight, Size dstSize, int scale) {
        if (dstSize instanceof OriginalSize) {
            return new PixelSize(srcWidth, srcHeight);
        }
        PixelSize dst = (PixelSize) dstSize;
        double multiplier = DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dst.width, dst.height, Scale.values()[scale]);
        return new PixelSize((int) Math.round(multiplier * srcWidth), (int) Math.round(multiplier * srcHeight));
    }
}
