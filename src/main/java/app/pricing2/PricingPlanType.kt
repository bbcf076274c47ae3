package app.pricing2

import app.events.BannerAction
import com.evrinex.autocadws.R

/**
 * The plans the pricing page can offer, in display order: the free plan or the trial first, then
 * the monthly and the yearly subscription. Each carries the plan type stored while a purchase is
 * pending and reported with it, the button text its click is reported with, and the period its
 * price is shown for (-1: none).
 */
enum class PricingPlanType(val planType: String, val clickEvent: BannerAction, val labelResId: Int) {
    FREE("Free", BannerAction.CLOSE, -1),
    TRIAL("Trial", BannerAction.START_FREE_TRIAL, -1),
    DARWIN_MONTHLY("Monthly", BannerAction.BUY_NOW, R.string.pricing_plan_period_month),
    DARWIN_YEARLY("Yearly", BannerAction.BUY_NOW, R.string.pricing_plan_period_year);

    /** The plan type as the analytics report it. */
    val analyticsName: String get() = planType
}

/** The same plan type under the name the pricing page and its state handler use. */
typealias PlanType = PricingPlanType
