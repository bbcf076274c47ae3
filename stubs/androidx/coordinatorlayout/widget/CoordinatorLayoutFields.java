// Access to two private fields of the real androidx CoordinatorLayout (mLastInsets,
// mDrawStatusBarBackground) that the app's merged insets listener writes, set on the real view.
package androidx.coordinatorlayout.widget;

import androidx.core.view.WindowInsetsCompat;
import java.lang.reflect.Field;

public final class CoordinatorLayoutFields {
    private CoordinatorLayoutFields() {
    }

    public static void setLastInsets(CoordinatorLayout layout, WindowInsetsCompat insets) {
        set(layout, "mLastInsets", insets);
    }

    public static void setDrawStatusBarBackground(CoordinatorLayout layout, boolean draw) {
        set(layout, "mDrawStatusBarBackground", draw);
    }

    private static void set(CoordinatorLayout layout, String name, Object value) {
        try {
            Field field = CoordinatorLayout.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(layout, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CoordinatorLayout has no field " + name, e);
        }
    }
}
