// Stand-in for Play billing's BillingResult under a given name (its fields are read directly
// here): the response code and debug message of a billing call, copied from the real result.
package billing;

import com.android.billingclient.api.BillingResult;

public final class BillingOutcome {
    public final int responseCode;
    public final String debugMessage;

    public BillingOutcome(BillingResult result) {
        this.responseCode = result.getResponseCode();
        this.debugMessage = result.getDebugMessage();
    }
}
