/*
 * Continuation for PurchaseManager.verifyAndAcknowledgePurchase that keeps the manager, the
 * Purchase being handled, the step label and the last result between suspensions.
 */
package app.pricing;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for gateway purchase operations.
 */
public final class GatewayPurchaseContinuation extends ContinuationImpl {

    public Object value;
    public PurchaseManager gateway;
    public Purchase purchase;
    public int label;
    public final PurchaseManager owner;

    public GatewayPurchaseContinuation(PurchaseManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit of label to mark the call as a resumption, then re-enters
        // verifyAndAcknowledgePurchase with null, false and this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.verifyAndAcknowledgePurchase(null, false, this);
    }
}
