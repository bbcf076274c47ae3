/*
 * A banner that shows how many trial days are left and passes its two button taps to a listener
 * set from outside. setData switches visibility and text from a TrialDaysBannerData. The static
 * collapse animates a given banner's height to zero over 200 ms by rewriting its layout params on
 * each frame.
 */
package com.evrinex.autocadws.rebuild.ui.filemanager.trial

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.shared.core.features.ui.screens.trial.TrialDaysBannerData
import app.shared.core.features.ui.screens.trial.TrialDaysBannerListener
import com.evrinex.autocadws.R
import kotlinx.android.synthetic.main.trial_days_counter_banner.view.*

class TrialDaysCounterBannerView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    // The owner assigns this after construction; while it is null, taps on either button do
    // nothing.
    var listener: TrialDaysBannerListener? = null

    init {
        // Inflation must come first because the dismissButton and upgradeButton lookups below
        // resolve against the children it adds.
        inflate(context, R.layout.trial_days_counter_banner, this)
        dismissButton.setOnClickListener {
            listener?.onDismiss()
        }

        upgradeButton.setOnClickListener {
            listener?.onUpgrade()
        }
    }

    fun setData(data: TrialDaysBannerData) {
        // This changes visibility only; the height is left as it is, unlike collapse.
        isVisible = data.visible
        leftDaysText.text = data.text
    }

    companion object {
        // Animates the banner's height down to zero
        @JvmStatic
        fun collapse(view: TrialDaysCounterBannerView) {
            ValueAnimator.ofInt(view.height, 0).apply {
                duration = 200
                addUpdateListener { update ->
                    val updatedWidth = update.animatedValue as Int
                    // Each frame writes the animated value back as the height and reassigns
                    // layoutParams so the view is laid out again; from 120 px it steps down to 0
                    // within 200 ms.
                    view.layoutParams = view.layoutParams.apply {
                        height = updatedWidth
                    }
                }
            }.also { it.start() }
        }
    }
}
