package drawables

import android.content.Context
import android.widget.TextView
import app.cad.command.AcadColor
import graphics.DrawablePosition

/** Colour swatches shown beside a text. */
object DrawableColors {

    /** Shows [color]'s swatch, as tall as a line of [view]'s text, at [position] of the text. */
    @JvmStatic
    fun applyColorDrawable(view: TextView, context: Context, color: AcadColor, position: DrawablePosition) {
        val icon = color.createColorIcon(context, view.lineHeight)
        when (position) {
            DrawablePosition.START -> view.setCompoundDrawablesRelative(icon, null, null, null)
            DrawablePosition.TOP -> view.setCompoundDrawablesRelative(null, icon, null, null)
        }
    }
}
