package app.graphics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.cad.command.AcadColor;

/**
 * Round colour swatches for the colour pickers.
 */
public final class ColorDrawables {
    private ColorDrawables() {
    }

    /**
     * A circle size pixels across filled with fillColor, with a grey outline strokeSize pixels
     * wide. color is the swatch's colour; fillColor is what is painted for it.
     */
    public static Drawable createSwatch(AcadColor color, Context context, int size, int strokeSize, int fillColor) {
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(fillColor);
        swatch.setStroke(strokeSize, 0xFF9E9E9E);
        swatch.setSize(size, size);
        swatch.setBounds(0, 0, size, size);
        return swatch;
    }
}
