// Renamed androidx.viewbinding.ViewBindings member, handing on to the real class.
package pe;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class d_2 {
    private d_2() {
    }

    public static View w(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
