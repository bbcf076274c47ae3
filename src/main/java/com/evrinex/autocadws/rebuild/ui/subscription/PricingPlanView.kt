/*
 * A card that describes one pricing plan, with title, subtitle, illustration, action button, price
 * and feature rows, each chosen from the plan's tier ordinal. The constructor injects
 * analyticsManager through the application graph. It therefore needs an AutocadApplication context
 * with a non-null analyticsRegistrar, or construction throws. setSinglePlan fills the card, hands
 * pricing to the nested price view and records the tier's analytics name. Taps on expandButton go
 * to an ExpandClickListener given this card.
 */
package com.evrinex.autocadws.rebuild.ui.subscription

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.shared.core.features.analytics.AccountPrefs
import app.shared.core.features.billing.plans.PricingPlan
import app.shared.core.features.ui.subscription.ExpandClickListener
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import kotlinx.android.synthetic.main.pricing_plan_view.view.*

class PricingPlanView(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs, 0) {
    // This is set by the inject call in init; reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var analyticsManager: AccountPrefs

    var expanded: Boolean = false

    // This stays empty until setSinglePlan runs, which sets it to the tier's analyticsName().
    var analyticsName = ""

    init {
        (context.applicationContext as AutocadApplication)
            .appGraph()
            .viewGraphs()
            .analyticsRegistrar!!
            .inject(this)

        inflate(context, R.layout.pricing_plan_view, this)

        // Children that leave the layout vanish at once: there is no disappearing animator, and
        // the remaining children move without delay.
        LayoutTransition().apply {
            setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0)
            setAnimator(LayoutTransition.DISAPPEARING, null)
            layout.layoutTransition = this
        }

        radius = context.resources.getDimension(R.dimen.subscription_plan_radius)
        useCompatPadding = true
        expandButton.setOnClickListener(
            ExpandClickListener(
                this
            )
        )
    }

    fun setCoverEnabled(enabled: Boolean) {
        if (enabled) {
            planCover.visibility = View.VISIBLE
        } else {
            // GONE also frees the cover's space in the layout, unlike INVISIBLE.
            planCover.visibility = View.GONE
        }
    }

    // Tier ordinals: 0 is the free plan, 3 the top plan, any other the Pro plan
    fun setSinglePlan(plan: PricingPlan) {
        title.text = context.getString(
            when (plan.tier.ordinal) {
                0 -> R.string.landingPage_Free_Title
                3 -> R.string.landingPageProPlusTitle
                else -> R.string.landingPageProTitle
            }
        )

        subTitle.text = context.getString(
            when (plan.tier.ordinal) {
                0 -> R.string.landingPage_Free_SubTitle
                3 -> R.string.landingPageProPlusDescription
                else -> R.string.landingPageProDescription
            }
        )


        // Free keeps the outlined button as inflated, and other tiers show the contained one and
        // hide the outlined one. Nothing switches back, so a card reused for a free plan after a
        // paid one still shows the contained button.
        val button = when (plan.tier.ordinal) {
            0 -> upgradeButtonOutlined
            else -> {
                upgradeButtonContained.visibility = View.VISIBLE
                upgradeButtonOutlined.visibility = View.GONE
                upgradeButtonContained
            }
        }

        button.text = context.getString(
            when (plan.tier.ordinal) {
                0 -> R.string.stayFreePart1
                3 -> R.string.landingPage_PreTrial_UltimatePlan_Button
                else -> R.string.landingPage_PreTrial_PremiumPlan_Button
            }
        )


        // The click handler comes from the plan, so this card does not decide what the button
        // does.
        button.setOnClickListener(plan.clickListener)


        planCover.setImageResource(
            when (plan.tier.ordinal) {
                0 -> R.drawable.illustration_free_li
                3 -> R.drawable.illustration_ultimate_li
                else -> R.drawable.illustration_premium_li
            }
        )

        val planPriceView = price_view
        // Prices are filled by PricingPlanPriceView.setPlan, including its early returns for
        // unavailable or non-positive prices.
        planPriceView.setPlan(plan)


        // Clearing first keeps repeated setSinglePlan calls from stacking duplicate rows.
        features.removeAllViews()

        for (feature in plan.features) {
            val featureView =
                View.inflate(context, R.layout.pricing_plan_feature_view, null)
            (featureView.findViewById<TextView>(R.id.feature)).text = feature.first

            // A true second value gives a check icon and false gives a no-feature icon, so
            // ("Cloud", false) shows the cross-style row.
            val iconRes = if (feature.second) {
                R.drawable.feature_check_vector
            } else {
                R.drawable.no_feature_vector
            }

            featureView.findViewById<ImageView>(R.id.icon).setImageResource(iconRes)

            features.addView(featureView)
        }

        // With no features the expand controls keep their current visibility; they are not hidden
        // here.
        if (plan.features.size > 0) {
            expandButton.visibility = View.VISIBLE
            expandButtonIcon.visibility = View.VISIBLE
        }

        // This is recorded last, so it reflects the most recent plan shown on this card.
        analyticsName = plan.tier.analyticsName()
    }
}
