// androidx.core's FontRequestWorker.TypefaceResult (package-private there) under a short name: a is
// the typeface, b the result code (0 when the font was found).
package q3;

import android.graphics.Typeface;

public final class d_2 {
    /** mTypeface */
    public final Typeface a;
    /** mResult */
    public final int b;

    public d_2(Typeface typeface, int result) {
        this.a = typeface;
        this.b = result;
    }
}
