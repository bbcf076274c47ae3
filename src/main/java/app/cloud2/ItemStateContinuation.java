/*
 * Resume frame for AgeSignalsChecker.checkAgeEligibility: invokeSuspend stores the incoming result
 * and calls that method again with this object.
 */
package app.cloud2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public AgeSignalsChecker state;
    public final AgeSignalsChecker this$0;

    public ItemStateContinuation(AgeSignalsChecker ageSignalsChecker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = ageSignalsChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value argument is null on re-entry; the sign bit set on label marks the call as a
        // resumption.
        return this.this$0.checkAgeEligibility(null, this);
    }
}
