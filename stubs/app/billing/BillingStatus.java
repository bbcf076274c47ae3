// Play Billing's BillingResult under a given name, its getters read as fields: hands on the real
// result's response code and debug message.
package app.billing;

import com.android.billingclient.api.BillingResult;

public final class BillingStatus {
    public final int responseCode;
    public final String debugMessage;

    public BillingStatus(BillingResult result) {
        this.responseCode = result.getResponseCode();
        this.debugMessage = result.getDebugMessage();
    }
}
