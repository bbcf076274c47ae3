// Stand-in for androidx.core's ResourcesCompat font loading under a short name: a(fontRes, context)
// loads the font through the real ResourcesCompat.getFont; the field a is the per-thread
// TypedValue that resource lookups reuse.
package k3;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import androidx.core.content.res.ResourcesCompat;

public final class n_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private n_2() {
    }

    public static Typeface a(int fontRes, Context context) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
