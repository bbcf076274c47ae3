// Short name of androidx.core's ResourcesCompat, for its font look-up (a).
package i0.i.c.b;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class e {
    private e() {
    }

    public static Typeface a(Context context, int fontId) {
        return ResourcesCompat.getFont(context, fontId);
    }
}
