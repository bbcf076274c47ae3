/*
 * Shows a banner with the trial-days text, built by inflating the trial_days_counter_banner layout
 * into this ConstraintLayout. The dismiss and upgrade buttons each get a click listener that is
 * handed this view, and setData both shows or hides the banner and sets its text.
 */
package com.evrinex.autocadws.ui.filemanager.trial

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evrinex.autocadws.R
import kotlinx.android.synthetic.main.trial_days_counter_banner.view.*
import y8.DismissClickListener
import y8.TrialCounterListener
import y8.TrialCounterViewData
import y8.UpgradeClickListener

class TrialDaysCounterBannerView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    var listener: TrialCounterListener? = null

    init {
        // Inflation has to come first, because dismissButton and upgradeButton are looked up in
        // the inflated layout.
        inflate(context, R.layout.trial_days_counter_banner, this)
        dismissButton.setOnClickListener(DismissClickListener(this))
        upgradeButton.setOnClickListener(UpgradeClickListener(this))
    }

    fun setData(viewData: TrialCounterViewData) {
        // GONE rather than INVISIBLE, so a hidden banner takes up no layout space.
        visibility = if (viewData.isVisible) View.VISIBLE else View.GONE
        leftDaysText.text = viewData.text
    }
}
