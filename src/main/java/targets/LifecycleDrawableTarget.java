package targets;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Drawable target that is also a DefaultLifecycleObserver. Subclasses decide how a drawable is shown.
 */
public abstract class LifecycleDrawableTarget implements DefaultLifecycleObserver, DrawableTarget {
    public abstract void setDrawable(Drawable drawable);
}
