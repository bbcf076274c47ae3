// Stand-in for AndroidX Core's ContextCompat under the short name the older download service uses:
// c is getColor.
package i0.i.e;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a {
    private a() {
    }

    public static int c(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
