/*
 * Saves the state of a suspended ConsentStepFourHandler.handle call; on resume it records the
 * result and calls handle again with itself.
 */
package app.consent4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentStepTwoContinuation extends ContinuationImpl {
    public final ConsentStepFourHandler owner;
    public ConsentStepFourHandler stepThree;
    public ConsentStepThreeHandler stepTwo;
    public int label;
    public Object result;

    public ConsentStepTwoContinuation(ConsentStepFourHandler $owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit lets handle tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
