// Stand-in for CardView's rounded background drawable (RoundRectDrawable, package-private there)
// under a given name: a filled rounded rectangle, inset by the shadow padding when the card uses
// compat padding.
package app.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundedBackground extends Drawable {
    /**
     * Unlike CardView's setPadding and setRadius, writing these fields neither recomputes the
     * drawn area nor invalidates, so call updateBounds(null) afterwards.
     */
    public float elevation;
    public float cornerRadius;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF boundsF = new RectF();
    private final Rect boundsI = new Rect();

    public RoundedBackground(int color, float cornerRadius) {
        this.cornerRadius = cornerRadius;
        paint.setColor(color);
    }

    /** Recomputes the drawn area from bounds (the drawable's own bounds when null). */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        boundsI.set(bounds);
        if (useCompatPadding) {
            float vertical = ShadowPadding.vertical(elevation, cornerRadius, preventCornerOverlap);
            float horizontal = ShadowPadding.horizontal(elevation, cornerRadius, preventCornerOverlap);
            boundsI.inset((int) Math.ceil(horizontal), (int) Math.ceil(vertical));
            boundsF.set(boundsI);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Unlike CardView's RoundRectDrawable, which reports TRANSLUCENT, this stub reports OPAQUE
        // despite its uncovered corners.
        return PixelFormat.OPAQUE;
    }
}
