/*
 * Continuation for SubscriptionViewModel's purchase verification method that holds the view model,
 * the step label and the last result between suspensions.
 */
package app.pricing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for SubscriptionViewModel.verifyGooglePurchase.
 */
public final class PurchaseFlowContinuation extends ContinuationImpl {

    public SubscriptionViewModel viewModel;
    public int label;
    public Object result;
    public final SubscriptionViewModel owner;

    public PurchaseFlowContinuation(SubscriptionViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to flag a resumption, then re-enters the verification method
        // with this continuation as its only argument.
        this.label |= Integer.MIN_VALUE;
        return owner.verifyGooglePurchase(this);
    }
}
