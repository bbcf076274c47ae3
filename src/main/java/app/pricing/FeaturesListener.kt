package app.pricing

/**
 * Listener the pricing page sets on its offers view ([com.evrinex.autocadws.ui.subscription.PricingFeaturesListView]);
 * the view calls it for the page's action, and the pricing page closes itself.
 */
fun interface FeaturesListener {
    fun invoke()
}
