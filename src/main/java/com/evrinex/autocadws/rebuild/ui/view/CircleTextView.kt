/*
 * Draws a text view on a filled oval, with its text centered: the background color set in the
 * layout is read once at construction and moved onto a GradientDrawable, and later background
 * color changes recolor that oval.
 */
package com.evrinex.autocadws.rebuild.ui.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class CircleTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {

    init {
        val attrsArray = intArrayOf(android.R.attr.background)
        val array = context.obtainStyledAttributes(attrs, attrsArray)

        // Extract default background color
        val color: ColorDrawable? = array.getDrawable(0) as ColorDrawable?
        array.recycle()

        // Set shape drawable
        background = GradientDrawable().apply {
            // With no background attribute the fill is 0, which is fully transparent.
            setColor(color?.color ?: 0)
            shape = GradientDrawable.OVAL
        }

        // Center text in circle
        gravity = Gravity.CENTER
    }

    /**
     * Recolors the oval instead of replacing the background, so the circle shape is kept; this
     * relies on the background still being the GradientDrawable set in init.
     */
    override fun setBackgroundColor(color: Int) {
        (background as GradientDrawable).setColor(color)
    }

}
