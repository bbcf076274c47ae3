package app.cloud2;

/**
 * Navigation event asking the pricing screen to start the store's purchase flow with the prepared
 * billing flow params.
 */
public final class LaunchBillingFlow {
    public final Object params;

    public LaunchBillingFlow(Object params) {
        this.params = params;
    }
}
