// Stand-in for Compose's border draw block (a cached border image) under a given name: draws the
// image at the path's bounds, tinted.
package widgets;

import android.graphics.Canvas;
import android.graphics.Paint;

import drawing.DrawingScope;
import geometry.Bounds;
import graphics.PlatformCanvas;
import graphics.PlatformImage;
import graphics.TintFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Ignores imageSize and draws the whole bitmap. It draws nothing unless the canvas is a
 * PlatformCanvas and an image is set, whereas Compose draws the cached image on any canvas.
 */
public final class CachedBorderDraw implements Function1<Object, Unit> {
    public final Bounds bounds;
    public final Ref.ObjectRef image;
    public final long imageSize;
    public final TintFilter tint;

    public CachedBorderDraw(Bounds bounds, Ref.ObjectRef image, long imageSize, TintFilter tint) {
        this.bounds = bounds;
        this.image = image;
        this.imageSize = imageSize;
        this.tint = tint;
    }

    @Override
    public Unit invoke(Object scope) {
        Object canvas = ((DrawingScope) scope).drawContext().canvas();
        if (canvas instanceof PlatformCanvas && image.element != null) {
            Canvas target = ((PlatformCanvas) canvas).canvas;
            Paint paint = new Paint();
            if (tint != null) {
                paint.setColorFilter(tint.filter);
            }
            target.drawBitmap(((PlatformImage) image.element).bitmap, bounds.left, bounds.top, paint);
        }
        return Unit.INSTANCE;
    }
}
