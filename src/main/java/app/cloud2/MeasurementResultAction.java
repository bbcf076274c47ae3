/*
 * Dialog action carrying billing flow parameters, stored without a null check.
 */
package app.cloud2;

import com.android.billingclient.api.BillingFlowParams;

public final class MeasurementResultAction extends DialogAction {
    public final BillingFlowParams result;

    public MeasurementResultAction(final BillingFlowParams result) {
        this.result = result;
    }

}
