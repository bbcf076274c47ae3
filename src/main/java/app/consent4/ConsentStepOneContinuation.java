/*
 * Saves the state of a suspended ConsentStepThreeHandler.handle call and, on resume, stores the
 * result and calls handle again with itself.
 */
package app.consent4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentStepOneContinuation extends ContinuationImpl {
    public final ConsentStepThreeHandler owner;
    public ConsentStepThreeHandler stepTwo;
    public ConsentStepFourHandler stepThree;
    public int label;
    public Object result;

    public ConsentStepOneContinuation(ConsentStepThreeHandler $owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells handle this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
