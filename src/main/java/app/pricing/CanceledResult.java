package app.pricing;

/**
 * Purchase canceled by user.
 */
public final class CanceledResult extends PurchaseResult {
}
