package app.pricing;

/**
 * The user already owns the purchased item.
 */
public final class AlreadyOwnedResult extends PurchaseResult {
}
