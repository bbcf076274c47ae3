package app.core.client.ui.pricing

import android.view.View
import com.evrinex.autocadws.ui.subscription.PricingPlanToggleView

/** A tap on the toggle selects the other option, animated. */
class ToggleClickHandler(private val toggle: PricingPlanToggleView) : View.OnClickListener {
    override fun onClick(view: View) {
        toggle.selectOption(if (toggle.selectedIndex == 0) 1 else 0, true)
    }
}
