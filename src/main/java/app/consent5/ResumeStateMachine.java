/*
 * Holds the suspended state of ConsentViewModel.loadConsent between resumptions. When the awaited
 * result arrives, invokeSuspend records it in result, flags State and calls loadConsent again with
 * this same continuation. It returns whatever that call returns.
 */
package app.consent5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeStateMachine extends ContinuationImpl {
    public ConsentViewModel savedViewModel;
    public Object result;
    public int State;
    public final ConsentViewModel viewModel;

    public ResumeStateMachine(ConsentViewModel consentViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = consentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of the suspended state machine
        this.State |= 0x80000000;

        Object loadConsent = this.viewModel.loadConsent(this);
        return loadConsent;
    }
}
