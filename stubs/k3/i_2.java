// Stand-in for androidx.core's ResourcesCompat drawable lookup under a short name: a(resources, id,
// theme) is getDrawable, handing on to the real library.
package k3;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

public final class i_2 {
    private i_2() {
    }

    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
