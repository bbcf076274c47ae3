/*
 * Implements a two-option toggle whose look swaps between two ConstraintSets cloned from layouts
 * showing the first or the second option selected. Clicks on the view go to a ToggleClickHandler.
 * selectOption applies the matching set, animated if asked, bolds the chosen label and notifies
 * the registered listener.
 */
package com.evrinex.autocadws.ui.subscription

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.core.client.ui.pricing.ToggleClickHandler
import app.core.client.ui.pricing.ToggleListener

import com.evrinex.autocadws.R

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

class PricingPlanToggleView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    private var listener: ToggleListener? = null
    /**
     * These constraint snapshots are taken once in init and reapplied to the inner layout on each
     * selection.
     */
    private val firstOptionSet = ConstraintSet()
    private val secondOptionSet = ConstraintSet()
    var selectedIndex = 0

    init {
        // Inflating into this view supplies the inner R.id.layout and option TextViews that
        // selectOption looks up.
        inflate(context, R.layout.pricing_plan_toggle_view_second_selected, this)

        firstOptionSet.clone(context, R.layout.pricing_plan_toggle_view_first_selected)
        secondOptionSet.clone(context, R.layout.pricing_plan_toggle_view_second_selected)

        // Clicks anywhere on the view are delegated to ToggleClickHandler, which receives this
        // view.
        setOnClickListener(ToggleClickHandler(this))
    }

    fun setListener(listener: ToggleListener) {
        this.listener = listener
    }

    fun selectOption(index: Int, animate: Boolean) {
        selectedIndex = index

        // Only index 0 picks the first set, so 1 or 5 both pick the second.
        val optionSet = if (index == 0) firstOptionSet else secondOptionSet
        val transition: Transition = AutoTransition()

        // beginDelayedTransition must run before applyTo so the constraint change is animated over
        // 250 ms; otherwise the set applies instantly.
        if (animate) {
            transition.setDuration(250L)
            transition.setInterpolator(AccelerateDecelerateInterpolator())
            TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.layout), transition)
        }

        optionSet.applyTo(findViewById<ConstraintLayout>(R.id.layout))

        // The unselected option gets the regular font, the selected one the bold font
        ResourcesCompat.getFont(context, R.font.artifakt_element_regular)?.let {
            (if (selectedIndex == 0) findViewById<TextView>(R.id.secondOption) else findViewById<TextView>(
                R.id.firstOption
            ))
                .setTypeface(it)
        }

        // If getFont returns null, that label keeps its current typeface.
        ResourcesCompat.getFont(context, R.font.artifakt_element_bold)?.let {
            (if (selectedIndex == 0) findViewById<TextView>(R.id.firstOption) else findViewById<TextView>(
                R.id.secondOption
            ))
                .setTypeface(it)
        }

        // The listener is notified after the visuals update, on every call, even when the index is
        // unchanged.
        listener?.onOptionSelected(index)
    }

}
