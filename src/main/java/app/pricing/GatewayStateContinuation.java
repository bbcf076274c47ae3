/*
 * Continuation for PurchaseManager.queryPreviousUnacknowledgedPurchase that holds the step label
 * and the last result.
 */
package app.pricing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for gateway state checking.
 */
public final class GatewayStateContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final PurchaseManager gateway;

    public GatewayStateContinuation(PurchaseManager gateway, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumption before the query method is re-entered
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return gateway.queryPreviousUnacknowledgedPurchase(this);
    }
}
