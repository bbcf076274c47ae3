package app.pricing;

/**
 * Outcome of a purchase flow as the billing listener posts it to the pricing page: the purchases
 * made (PurchasedResult), canceled by the user, already owned, or failed with a message.
 */
public abstract class PurchaseResult {
}
