/*
 * A two-option pricing toggle that moves its children between two constraint layouts and bolds the
 * chosen label. Both ConstraintSets are cloned once at construction, from the first-selected and
 * second-selected layouts. select picks one by position and optionally animates. It then applies
 * the set to the inner layout, swaps the typefaces and reports the position to the listener.
 * Clicks on the whole view go to a ToggleClickListener that is given this view.
 */
package com.evrinex.autocadws.rebuild.ui.subscription

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.shared.core.features.ui.subscription.PricingToggleListener
import app.shared.core.features.ui.subscription.ToggleClickListener
import com.evrinex.autocadws.R
import kotlinx.android.synthetic.main.pricing_plan_toggle_view_second_selected.view.*

class PricingPlanToggleView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val firstSet = androidx.constraintlayout.widget.ConstraintSet()
    private val secondSet = androidx.constraintlayout.widget.ConstraintSet()

    private var selectedOption: Int = 0

    private var toggleListener: PricingToggleListener? = null

    init {
        // The view starts out showing the second-selected layout until select is first called.
        inflate(context, R.layout.pricing_plan_toggle_view_second_selected, this)
        firstSet.clone(context, R.layout.pricing_plan_toggle_view_first_selected)
        secondSet.clone(context, R.layout.pricing_plan_toggle_view_second_selected)
        setOnClickListener(ToggleClickListener(this))
    }

    fun select(position: Int, animate: Boolean) {
        selectedOption = position
        val layout = layout
        // Only position 0 picks firstSet; any other value, negative or large, picks secondSet.
        val setToApply = if (position == 0) firstSet else secondSet

        val transition: i0.b0.i = i0.b0.a()
        // When animate is false, none of these calls run and only applyTo below changes the
        // layout.
        if (animate) {
            transition.F(250L)
            transition.H(AccelerateDecelerateInterpolator())
            i0.b0.m.a(layout, transition)
        }

        // This runs after the animate branch, so with animate false the constraints change in a
        // single step.
        setToApply.applyTo(layout)

        // getFont can return null, and then that label keeps its current typeface.
        val regularFont = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.artifakt_element_regular)
        if (regularFont != null) {
            val nonSelectedText: TextView = if (selectedOption == 0) secondOption else firstOption
            nonSelectedText.typeface = regularFont
        }

        val boldFont = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.artifakt_element_bold)
        if (boldFont != null) {
            val selectedText: TextView = if (selectedOption == 0) firstOption else secondOption
            selectedText.typeface = boldFont
        }

        // The listener is told on every call, even for the same position again; before setListener
        // is called, nobody is notified.
        toggleListener?.onToggle(selectedOption)
    }

    fun setListener(listener: PricingToggleListener) {
        this.toggleListener = listener
    }

}
