/*
 * Gives the full display width and height from the context's resources as a PixelSize, without
 * suspending. Two resolvers are equal when their contexts are equal, and the hash matches that.
 */
package app.size;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;

public final class ContextSizeResolver implements SizeResolver {

    public final Context context;

    public ContextSizeResolver(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final Object resolveSize(kotlin.coroutines.Continuation continuation) {
        Resources resources = this.context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return new PixelSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    @Override
    public final String toString() {
        return "DisplaySizeResolver(context=" + this.context + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ContextSizeResolver) && Intrinsics.areEqual(this.context, ((ContextSizeResolver) other).context);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.context.hashCode();
    }
}
