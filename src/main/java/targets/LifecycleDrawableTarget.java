package targets;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.e_2;

/**
 * Drawable target that is also an e_2. Subclasses decide how a drawable is shown.
 */
public abstract class LifecycleDrawableTarget implements e_2, DrawableTarget {
    public abstract void setDrawable(Drawable drawable);
}
