package app.pricing2

/**
 * The plans the pricing page can offer, in display order: the free plan or the trial first, then
 * the monthly and the yearly subscription.
 */
enum class PricingPlanType {
    FREE,
    TRIAL,
    DARWIN_MONTHLY,
    DARWIN_YEARLY,
}

/** The same plan type under the name the pricing page and its state handler use. */
typealias PlanType = PricingPlanType
