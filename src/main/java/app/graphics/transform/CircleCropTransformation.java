/*
 * Circle-crop transformation implementing c7.b_2 that holds no per-instance state, only one shared
 * SRC_IN transfer mode. Every instance equals every other and all share the class's hash code, so
 * any two are treated as the same key wherever transformations are compared.
 */
package app.graphics.transform;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class CircleCropTransformation implements c7.b_2 {
    public static final PorterDuffXfermode xfermode;

    static {
        // SRC_IN keeps source pixels only where the destination already has content, which clips
        // an image to a shape drawn first.
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        xfermode = mode;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        // Any instance matches, since there are no fields to compare; null and other types do not.
        if (other instanceof CircleCropTransformation) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Using the class hash keeps hashCode consistent with equals treating every instance as
        // equal.
        return CircleCropTransformation.class.hashCode();
    }

    @Override
    public String toString() {
        return "CircleCropTransformation()";
    }
}
