/*
 * Callbacks for drawable load start, failure and success, each receiving a drawable.
 */
package targets;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    void onLoadStarted(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onResourceReady(Drawable drawable);
}
