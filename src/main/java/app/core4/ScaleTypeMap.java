/*
 * Builds once, at class load, an int lookup table keyed by ImageView.ScaleType ordinal that maps
 * FIT_START, FIT_CENTER, FIT_END and CENTER_INSIDE to 1 through 4.
 */
package app.core4;

import android.widget.ImageView;

import app.image.SourceType;

/**
 * Switch lookup tables. {@link #scaleTypeMapping} is indexed by {@link ImageView.ScaleType#ordinal()}.
 */
public abstract class ScaleTypeMap {
    public static final int[] scaleTypeMapping;

    static {
        int[] sourceTypeMapping = new int[SourceType.values().length];
        sourceTypeMapping[0] = 1;
        sourceTypeMapping[1] = 2;
        sourceTypeMapping[2] = 3;
        sourceTypeMapping[3] = 4;
        // Scale types not assigned below keep 0, the default for a new int array.
        scaleTypeMapping = new int[ImageView.ScaleType.values().length];
        scaleTypeMapping[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        scaleTypeMapping[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        scaleTypeMapping[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        scaleTypeMapping[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
    }
}
