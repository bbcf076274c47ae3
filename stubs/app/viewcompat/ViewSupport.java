// Stand-in for AndroidX ViewCompat's static view registry (its weak map of views to their
// property animators), under the renamed name the app reads.
package app.viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<View, Object> viewRegistry = new WeakHashMap<>();

    private ViewSupport() {
    }
}
