package subscription

/**
 * The subscription manager the user component provides is the billing-backed
 * [app.pricing.SubscriptionViewModel]: the monthly price of the products, purchase events and the
 * verification status.
 */
typealias SubscriptionManager = app.pricing.SubscriptionViewModel
