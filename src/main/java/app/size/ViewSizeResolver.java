/*
 * Returns the image view's size at once when ViewSizes.size finds one. Otherwise it suspends until
 * a pre-draw pass measures the view. Equality and hash depend only on the view.
 */
package app.size;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import bp.k_2;

import fe.ViewSizes;
import kotlin.jvm.internal.Intrinsics;

public final class ViewSizeResolver implements SizeResolver {

    public final View view;

    public ViewSizeResolver(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        this.view = imageView;
    }

    @Override
    public final Object resolveSize(kotlin.coroutines.Continuation completion) {
        PixelSize pixelSize = ViewSizes.size(this);
        if (pixelSize != null) {
            return pixelSize;
        }
        // Suspend until a pre-draw pass yields a measured size.
        k_2 continuation = new k_2(1, pq.l_2.w(completion));
        // q runs before the listener is registered. s receives a SwitchLambda holding the
        // observer, listener and resolver, and the result of p is what the caller gets back.
        continuation.q();
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        PreDrawListener preDrawListener = new PreDrawListener(viewTreeObserver, continuation, this);
        viewTreeObserver.addOnPreDrawListener(preDrawListener);
        continuation.s(new SwitchLambda(viewTreeObserver, preDrawListener, this, 0));
        return continuation.p();
    }

    @Override
    public final String toString() {
        return "RealViewSizeResolver(view=" + this.view + ", subtractPadding=true)";
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ViewSizeResolver) && Intrinsics.areEqual(this.view, ((ViewSizeResolver) other).view);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Works out to 31 times the view's hash, plus Boolean.hashCode(true), which is 1231.
        return Boolean.hashCode(true) + (this.view.hashCode() * 31);
    }
}
