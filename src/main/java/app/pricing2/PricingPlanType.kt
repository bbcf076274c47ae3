package app.pricing2

import app.events.BannerAction

/**
 * The plans the pricing page can offer, in display order: the free plan or the trial first, then
 * the monthly and the yearly subscription. Each carries the plan type stored while a purchase is
 * pending and reported with it, and the button text its click is reported with.
 */
enum class PricingPlanType(val planType: String, val clickEvent: BannerAction) {
    FREE("Free", BannerAction.CLOSE),
    TRIAL("Trial", BannerAction.START_FREE_TRIAL),
    DARWIN_MONTHLY("Monthly", BannerAction.BUY_NOW),
    DARWIN_YEARLY("Yearly", BannerAction.BUY_NOW),
}

/** The same plan type under the name the pricing page and its state handler use. */
typealias PlanType = PricingPlanType
