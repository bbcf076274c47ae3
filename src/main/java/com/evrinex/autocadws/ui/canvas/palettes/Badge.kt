/*
 * Draws a badge whose background is an oval GradientDrawable, created in init with the neutral
 * fill and a stroke in the surface_250 theme color. Setting type recolors the fill of that same
 * drawable from the theme attribute matching the type, so the stroke and shape stay as built.
 */
package com.evrinex.autocadws.ui.canvas.palettes

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import badges.BadgeType
import com.evrinex.autocadws.R
import com.google.android.gms.internal.play_billing.j3_2
import androidx.appcompat.widget.AppCompatTextView as x_2
import themes.resolveColor

@SuppressLint("UseCompatLoadingForColorStateLists")
class Badge(
    context: Context,
    attrs: AttributeSet?,
) : x_2(context, attrs, 0) {

    var type: BadgeType = BadgeType.NEUTRAL
        set(value) {
            field = value
            // Assumes the background is still the GradientDrawable from init; any other background
            // drawable makes this cast throw. The default NEUTRAL matches the fill set in init, so
            // the setter need not run at construction.
            val gd = background as GradientDrawable
            val fillColorAttr = when (field) {
                BadgeType.NEGATIVE -> R.attr.badge_negative_fill
                BadgeType.ATTENTION -> R.attr.badge_attention_fill
                BadgeType.NEW -> R.attr.badge_new_fill
                BadgeType.PROGRESS -> R.attr.badge_progress_fill
                BadgeType.POSITIVE -> R.attr.badge_positive_fill
                BadgeType.NEUTRAL -> R.attr.badge_neutral_fill
            }
            gd.setColor(fillColorAttr.resolveColor(context))
        }

    init {
        val drawable = GradientDrawable()
            .apply {
                setColor(R.attr.badge_neutral_fill.resolveColor(context))
                shape = GradientDrawable.OVAL
                setStroke(
                    j3_2.f(1, 2).toInt(),
                    R.attr.surface_250.resolveColor(context),
                )
            }
        background = drawable
    }

    companion object {

    }
}
