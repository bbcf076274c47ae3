/*
 * Calls lastValues.g on a view with lastValues.k as arguments. The call is skipped when the single
 * element of k already matches what localValues.g returns for that view, with bitmaps compared by
 * sameAs. The first time a view is seen, that returned value is recorded in originalValues, or
 * null when it does not fit the parameter types of the Method in lastValues.q; restoreAll later
 * passes each non-null record back through lastValues.g. The one-slot reflectiveSetter array is
 * reused for the type check and for every restore.
 */
package viewutils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.j1_2;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ReflectiveViewUpdater extends ViewUpdater {
    public final j1_2 lastValues;
    public final j1_2 localValues;
    public final Object[] reflectiveSetter;
    @NonNull
    public final WeakHashMap<View, Object> originalValues;

    public ReflectiveViewUpdater(
            @NonNull final List refs,
            @NonNull final j1_2 lastValues,
            final j1_2 localValues
    ) {
        super(refs);
        this.lastValues = lastValues;
        this.localValues = localValues;
        this.reflectiveSetter = new Object[1];
        this.originalValues = new WeakHashMap<>();
    }

    @Override
    public final void applyToView(@NonNull final View container) {
        final j1_2 reflectiveSetter = this.lastValues;
        final j1_2 reflective = this.localValues;
        // Without localValues, or when k does not hold exactly one element, nothing is compared or
        // recorded and the final call runs unconditionally.
        if (reflective != null) {
            final Object[] args = (Object[]) reflectiveSetter.k;
            if (1 == args.length) {
                int i = 0;
                final Object origin = args[0];
                final Object newValue = reflective.g(container, (Object[]) reflective.k);
                // The same reference, or both null, means no call at all.
                if (origin == newValue) {
                    return;
                }
                if (origin != null) {
                    // Example: two distinct Bitmaps with identical pixels return early, but a
                    // BitmapDrawable whose bitmap is null never counts as matching.
                    if (origin instanceof Bitmap && newValue instanceof Bitmap) {
                        if (((Bitmap) origin).sameAs((Bitmap) newValue)) {
                            return;
                        }
                    } else if (origin instanceof BitmapDrawable && newValue instanceof BitmapDrawable) {
                        final Bitmap bitmap = ((BitmapDrawable) origin).getBitmap();
                        final Bitmap newBitmap = ((BitmapDrawable) newValue).getBitmap();
                        if (bitmap != null && bitmap.sameAs(newBitmap)) {
                            return;
                        }
                    } else if (origin.equals(newValue)) {
                        return;
                    }
                }

                // Bitmap values are never recorded, so restoreAll leaves those views alone.
                if (!(newValue instanceof Bitmap) && !(newValue instanceof BitmapDrawable)) {
                    // Only the first value seen per view is recorded; later calls go straight to
                    // the final g call.
                    if (!this.originalValues.containsKey(container)) {
                        final Object[] setterArgs = this.reflectiveSetter;
                        setterArgs[0] = newValue;
                        final Class<?>[] parameterTypes = ((Method) reflectiveSetter.q).getParameterTypes();
                        // Argument count must equal parameter count; with one slot, a method
                        // taking two parameters records null.
                        if (setterArgs.length == parameterTypes.length) {
                            while (true) {
                                if (i >= setterArgs.length) {
                                    // Remember the current value so that restoreAll can put it back.
                                    this.originalValues.put(container, newValue);
                                    reflectiveSetter.g(container, (Object[]) reflectiveSetter.k);
                                    return;
                                }
                                // A null argument fails for any primitive parameter type. A
                                // non-null one must be assignable after both classes pass through
                                // j1_2.h.
                                final Class<?> type = j1_2.h(parameterTypes[i]);
                                final Object arg = setterArgs[i];
                                if (arg == null
                                        ? type == Byte.TYPE
                                        || type == Short.TYPE
                                        || type == Integer.TYPE
                                        || type == Long.TYPE
                                        || type == Float.TYPE
                                        || type == Double.TYPE
                                        || type == Boolean.TYPE
                                        || type == Character.TYPE
                                        : !type.isAssignableFrom(j1_2.h(arg.getClass()))) {
                                    break;
                                }
                                ++i;
                            }
                        }
                        // Recording null marks the view as seen, so the check is not repeated,
                        // while restoreAll skips it.
                        this.originalValues.put(container, null);
                    }
                }
            }
        }
        // Reached on every path that did not return early, including a failed type check.
        reflectiveSetter.g(container, (Object[]) reflectiveSetter.k);
    }

    @Override
    public final void restoreAll() {
        // Entries stay in the map after restoring, so a second call passes the same values again;
        // reflectiveSetter[0] is overwritten for each entry.
        final Iterator<Map.Entry<View, Object>> iterator = this.originalValues.entrySet().iterator();

        while (iterator.hasNext()) {
            final Map.Entry<View, Object> entry = iterator.next();
            final View v = entry.getKey();
            final Object value = entry.getValue();

            if (value != null) {
                this.reflectiveSetter[0] = value;
                this.lastValues.g(v, (Object[]) this.reflectiveSetter);
            }
        }
    }
}
