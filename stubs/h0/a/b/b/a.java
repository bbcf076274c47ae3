// Stand-in for androidx.core's ResourcesCompat under a short name: the font look-up that the
// older views' paints use.
package h0.a.b.b;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class a {
    private a() {
    }

    /** The font resource as a typeface (ResourcesCompat.getFont). */
    public static Typeface D(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
