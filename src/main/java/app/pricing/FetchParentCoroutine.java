package app.pricing;

/**
 * Status of a subscription purchase or trial activation, as the pricing page receives it.
 * PricingPageStateHandler branches on the ordinal: SUCCESS (1) shows the welcome message, FAIL (2)
 * raises the reverification dialog and CANCELLED (3) closes the page for a user who is not trial
 * eligible; STARTED (0) only shows the loader.
 */
public enum FetchParentCoroutine {
    STARTED,
    SUCCESS,
    FAIL,
    CANCELLED
}
