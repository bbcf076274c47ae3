// Renamed androidx.viewbinding.ViewBindings (findChildViewById, also called findView), handing on to the real class.
package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewLookup {

    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** findChildViewById */
    public static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
