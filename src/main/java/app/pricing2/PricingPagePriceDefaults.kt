package app.pricing2

/**
 * A PricingPagePrice with no price yet (priceMicros -1, no currency) under the names the pricing
 * screens give its flags: [isEnabled] is shouldHavePrice (the plan can be bought) and
 * [isCurrentPlan] is forceToShowPrice (the plan is the account's own and always shows its price).
 */
fun PricingPagePrice(isEnabled: Boolean = true, isCurrentPlan: Boolean = false): PricingPagePrice =
    PricingPagePrice(-1L, "", isEnabled, isCurrentPlan, 0L, 0L)
