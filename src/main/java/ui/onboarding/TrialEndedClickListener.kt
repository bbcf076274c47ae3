package ui.onboarding

import android.view.View
import app.analytics.ValueFlagEvent
import app.cloud2.DocumentUriProvider
import app.pricing.BannerType

/**
 * The trial-ended dialog's two buttons, told apart by [kind]: 0 (subscribe) asks the file manager
 * for the pricing page, with the trial countdown as its source, and closes the dialog; 1 (not now)
 * only closes it.
 */
class TrialEndedClickListener(private val fragment: TrialEndedFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            fragment.viewModel.events.value = ValueFlagEvent(DocumentUriProvider(BannerType.TRIAL_COUNTDOWN))
        }
        fragment.dismiss()
    }
}
