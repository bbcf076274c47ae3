/*
 * Checks the resolver's view on each pre-draw pass. Once a size is available, it unregisters
 * itself and resumes the waiting continuation with that size, at most once.
 */
package app.size;

import android.view.ViewTreeObserver;

import bp.k_2;

import fe.ViewSizes;
import kotlin.jvm.internal.Intrinsics;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ViewTreeObserver viewTreeObserver;
    public final k_2 continuation;
    public final ViewSizeResolver resolver;
    public boolean resumed;

    public PreDrawListener(ViewTreeObserver viewTreeObserver, k_2 continuation, ViewSizeResolver viewSizeResolver) {
        this.viewTreeObserver = viewTreeObserver;
        this.continuation = continuation;
        this.resolver = viewSizeResolver;
    }

    @Override
    public final boolean onPreDraw() {
        ViewSizeResolver viewSizeResolver = this.resolver;
        // A null size means there is no size yet. Returning true lets the draw go ahead, and the
        // listener stays registered for the next pass.
        PixelSize pixelSize = ViewSizes.size(viewSizeResolver);
        if (pixelSize != null) {
            ViewTreeObserver viewTreeObserver = this.viewTreeObserver;
            Intrinsics.checkNotNullExpressionValue(viewTreeObserver, "viewTreeObserver");
            // A ViewTreeObserver that is no longer alive throws when used, so the view's current
            // observer removes the listener instead.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                viewSizeResolver.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            // Keeps a pre-draw pass that runs again before removal takes effect from resuming the
            // continuation twice.
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(pixelSize);
            }
        }
        return true;
    }
}
