// Stand-in for Compose's DrawScope under a given name: draws rects and paths with a colour on the
// canvas of its draw state.
package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import context.DrawState;
import geometry.SizeMath;
import graphics.ColorValue;
import graphics.GraphicsKit;
import graphics.PlatformCanvas;
import graphics.PlatformPath;
import graphics.ShapePath;
import graphics.SolidFill;
import packing.FloatPairs;

public abstract class DrawingScope {
    public abstract DrawState drawContext();

    /** The draw context holding this scope's canvas and size, as its caller types it. */
    @SuppressWarnings("unchecked")
    public <T> T getDrawHolder() {
        return (T) drawContext();
    }

    public long size() {
        return drawContext().getSize();
    }

    public long center() {
        long size = size();
        return FloatPairs.pack(SizeMath.width(size) / 2.0f, SizeMath.height(size) / 2.0f);
    }

    /** Fills the rect from the origin to size; the unspecified colour clears it. */
    public static void fillRect(DrawingScope scope, long color, long size, float alpha, int mask) {
        Canvas canvas = canvasOf(scope);
        if (canvas == null) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (color == ColorValue.defaultColor) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setColor(GraphicsKit.toArgb(color));
        }
        canvas.drawRect(0.0f, 0.0f, SizeMath.width(size), SizeMath.height(size), paint);
    }

    /** Draws the path with the fill's colour, stroked when a stroke style is given. */
    public static void drawPathWith(DrawingScope scope, ShapePath path, SolidFill fill, float alpha, PaintStyle style, int mask) {
        Canvas canvas = canvasOf(scope);
        if (canvas == null || !(path instanceof PlatformPath)) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (fill != null) {
            paint.setColor(GraphicsKit.toArgb(fill.color));
        }
        if (style instanceof OutlineStroke) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(((OutlineStroke) style).width);
            paint.setStrokeMiter(((OutlineStroke) style).miter);
        }
        canvas.drawPath(((PlatformPath) path).path, paint);
    }

    private static Canvas canvasOf(DrawingScope scope) {
        Object canvas = scope.drawContext().canvas();
        return canvas instanceof PlatformCanvas ? ((PlatformCanvas) canvas).canvas : null;
    }
}
