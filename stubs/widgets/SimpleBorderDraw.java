// Stand-in for Compose's rounded-rect border draw block under a given name: one stroke (or a fill
// when the stroke would cover the shape) with one corner radius.
package widgets;

import drawing.DrawingScope;
import drawing.OutlineStroke;
import geometry.RoundedBounds;
import geometry.SizeMath;
import graphics.GraphicsKit;
import graphics.PlatformPath;
import graphics.ShapePath;
import graphics.SolidFill;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import radii.CornerMath;

public final class SimpleBorderDraw implements Function1<Object, Unit> {
    public final boolean fillArea;
    public final SolidFill fill;
    public final long cornerRadius;
    public final float halfStroke;
    public final float strokeWidth;
    public final long topLeft;
    public final long borderSize;
    public final OutlineStroke stroke;

    public SimpleBorderDraw(boolean fillArea, SolidFill fill, long cornerRadius, float halfStroke, float strokeWidth, long topLeft, long borderSize, OutlineStroke stroke) {
        this.fillArea = fillArea;
        this.fill = fill;
        this.cornerRadius = cornerRadius;
        this.halfStroke = halfStroke;
        this.strokeWidth = strokeWidth;
        this.topLeft = topLeft;
        this.borderSize = borderSize;
        this.stroke = stroke;
    }

    @Override
    public Unit invoke(Object scope) {
        DrawingScope drawing = (DrawingScope) scope;
        PlatformPath path = GraphicsKit.newPath();
        if (fillArea) {
            long size = drawing.size();
            ShapePath.addRounded(path, new RoundedBounds(0.0f, 0.0f, SizeMath.width(size), SizeMath.height(size), cornerRadius, cornerRadius, cornerRadius, cornerRadius));
            DrawingScope.drawPathWith(drawing, path, fill, 1.0f, null, 0);
        } else {
            float left = Float.intBitsToFloat((int) (topLeft >> 32));
            float top = Float.intBitsToFloat((int) topLeft);
            long radius = CornerMath.shrink(cornerRadius, halfStroke);
            ShapePath.addRounded(path, new RoundedBounds(left, top, left + SizeMath.width(borderSize), top + SizeMath.height(borderSize), radius, radius, radius, radius));
            DrawingScope.drawPathWith(drawing, path, fill, 1.0f, stroke, 0);
        }
        return Unit.INSTANCE;
    }
}
