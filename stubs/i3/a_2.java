// Renamed androidx.appcompat.content.res.AppCompatResources (drawables by id), handing on to the real class.
package i3;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class a_2 {
    private a_2() {
    }

    public static Drawable b(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
