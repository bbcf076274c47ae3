/*
 * Continuation for PurchaseManager.reVerifyPurchase that keeps the manager, a key string, the step
 * label and the last result between suspensions.
 */
package app.pricing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for gateway key operations.
 */
public final class GatewayKeyContinuation extends ContinuationImpl {

    public Object value;
    public PurchaseManager gateway;
    public int label;
    public String key;
    public final PurchaseManager owner;

    public GatewayKeyContinuation(PurchaseManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit of label, the coroutine convention that marks a resumed call, then
        // re-enters reVerifyPurchase with null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.reVerifyPurchase(null, null, this);
    }
}
