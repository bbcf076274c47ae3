package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.cad.command.AcadColor

/** A round swatch of this colour, [size] pixels across, with a thin grey outline. */
fun AcadColor.createColorIcon(context: Context, size: Int): Drawable {
    val swatch = GradientDrawable()
    swatch.shape = GradientDrawable.OVAL
    swatch.setColor(0xFF000000.toInt() or (red shl 16) or (green shl 8) or blue)
    val outline = Math.max(1, (context.resources.displayMetrics.density).toInt())
    swatch.setStroke(outline, 0xFF9E9E9E.toInt())
    swatch.setSize(size, size)
    swatch.setBounds(0, 0, size, size)
    return swatch
}
