/*
 * Renders one subscription plan card from a PricingPagePlan. setPlan maps the plan type to a
 * title, description, optional subtitle, button label and icon, passes the plan to the nested
 * price view and wires the contained button to the plan's action. The constructor injects the
 * analytics reporter through the application's service component, so the view needs a context
 * whose application is AutocadApplication with that component already built.
 */
package com.evrinex.autocadws.ui.subscription

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsReporter
import binding.PricingPlanViewBinding
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import javax.inject.Inject
import app.pricing2.PlanType
import app.pricing2.PricingPagePlan

class PricingPlanView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val viewBinding = PricingPlanViewBinding.inflate(LayoutInflater.from(context), this, true)
    @Inject
    lateinit var analyticsManager: AnalyticsReporter

    init {
        // The cast fails unless the application is AutocadApplication, and the double-bang throws
        // if the service component has not been created yet.
        context.applicationContext.let { it as AutocadApplication }.component.serviceHolder.serviceComponent!!.inject(this)

        // With no disappearing animator and no start delay for sibling changes, a hidden child
        // vanishes at once and the remaining views begin moving immediately.
        viewBinding.root.layoutTransition = LayoutTransition().also {
            it.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0)
            it.setAnimator(LayoutTransition.DISAPPEARING, null)
        }
        viewBinding.mainLayout.also {
            it.radius = context.resources.getDimension(R.dimen.subscription_plan_radius)
            it.useCompatPadding = false
            // Clipping to the outline keeps children inside the rounded corners set by the radius
            // above.
            it.clipToOutline = true
        }
    }

    fun setPlan(plan: PricingPagePlan) {
        viewBinding.apply {
            val architectTitle = title
            val upgradeButton = upgradeButtonContained
            val contentSubtitle = subTitle
            val contentText = description
            // Each when is used as a value, so it must cover every PlanType, and a new type has to
            // be added to all five mappings in this method.
            architectTitle.text = context.getString(when (plan.planType) {
                PlanType.FREE -> R.string.pricing_page_darwin_free_plan_title
                PlanType.TRIAL -> R.string.pricing_page_darwin_trial_plan_title
                PlanType.DARWIN_MONTHLY -> R.string.pricing_page_darwin_monthly_plan_title
                PlanType.DARWIN_YEARLY -> R.string.pricing_page_darwin_yearly_plan_title
            })
            contentText.text = context.getText(when (plan.planType) {
                PlanType.FREE -> R.string.pricing_page_darwin_free_plan_description
                PlanType.TRIAL -> R.string.pricing_page_darwin_trial_plan_description
                PlanType.DARWIN_MONTHLY -> R.string.pricing_page_darwin_monthly_plan_description
                PlanType.DARWIN_YEARLY -> R.string.pricing_page_darwin_yearly_plan_description
            })
            // Only DARWIN_YEARLY yields a subtitle. For the other types the block is skipped, so
            // the subtitle keeps whatever visibility and text it had from the layout or an earlier
            // call.
            when (plan.planType) {
                PlanType.FREE, PlanType.TRIAL, PlanType.DARWIN_MONTHLY -> null
                PlanType.DARWIN_YEARLY -> R.string.pricing_page_darwin_trial_subtitle
            }?.let {
                contentSubtitle.visibility = View.VISIBLE
                contentSubtitle.text = context.getText(it)
            }
            upgradeButton.visibility = View.VISIBLE
            upgradeButtonOutlined.visibility = View.GONE
            upgradeButton.text = context.getString(when (plan.planType) {
                PlanType.FREE -> R.string.pricing_page_darwin_free_plan_button
                PlanType.TRIAL -> R.string.pricing_page_darwin_trial_plan_button
                PlanType.DARWIN_MONTHLY -> R.string.pricing_page_darwin_monthly_plan_button
                PlanType.DARWIN_YEARLY -> R.string.pricing_page_darwin_yearly_plan_button
            }
            )
            upgradeButton.setOnClickListener(plan.action)
            planIcon.setImageResource(when (plan.planType) {
                PlanType.FREE -> R.drawable.pricing_view_only_vector
                PlanType.TRIAL -> R.drawable.pricing_trial_vector
                PlanType.DARWIN_MONTHLY -> R.drawable.pricing_monthly_vector
                PlanType.DARWIN_YEARLY -> R.drawable.pricing_yearly_vector
            })
            priceView.setPlan(plan)

            // For plans without a price, this replaces all of the description's padding: it adds
            // bottom spacing and sets the other three sides to zero.
            if (!plan.price.shouldHavePrice) {
                contentText.setPadding(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen.pricing_page_no_price_spacing))
            }
        }

        plan.planType.analyticsName
    }
}
