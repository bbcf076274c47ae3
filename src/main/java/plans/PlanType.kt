package plans

/** The pricing page's plan type, under the name the pricing view model imports it by. */
typealias PlanType = app.pricing2.PricingPlanType
