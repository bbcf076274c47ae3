// Stand-in for Compose's border rect draw block under a given name: a rect filled or stroked with
// the border's colour.
package app.ui.motion;

import android.graphics.Canvas;
import android.graphics.Paint;

import drawing.DrawingScope;
import drawing.OutlineStroke;
import drawing.PaintStyle;
import geometry.SizeMath;
import graphics.GraphicsKit;
import graphics.PlatformCanvas;
import graphics.SolidFill;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BrushRectLambda implements Function1<Object, Unit> {
    public final SolidFill fill;
    public final long topLeft;
    public final long size;
    public final PaintStyle style;
    public final int kind;

    public BrushRectLambda(SolidFill fill, long topLeft, long size, PaintStyle style, int kind) {
        this.fill = fill;
        this.topLeft = topLeft;
        this.size = size;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object scope) {
        Object canvas = ((DrawingScope) scope).drawContext().canvas();
        // Unlike Compose's drawRect, which paints any brush on any canvas, this stub draws only a
        // non-null solid fill on an Android-backed canvas.
        if (canvas instanceof PlatformCanvas && fill != null) {
            Canvas target = ((PlatformCanvas) canvas).canvas;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(GraphicsKit.toArgb(fill.color));
            if (style instanceof OutlineStroke) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(((OutlineStroke) style).width);
            }
            float left = Float.intBitsToFloat((int) (topLeft >> 32));
            float top = Float.intBitsToFloat((int) topLeft);
            target.drawRect(left, top, left + SizeMath.width(size), top + SizeMath.height(size), paint);
        }
        return Unit.INSTANCE;
    }
}
