// Stand-in for the old support library's ViewCompat under its short name (the library is no longer
// served): f sets a view's elevation, handing on to AndroidX's ViewCompat.
package android.support.v4.view;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class z {
    private z() {
    }

    public static void f(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
