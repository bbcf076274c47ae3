/*
 * A coroutine continuation for AccountRepository.saveUserSettings. On resume it records the value
 * in result, sets the sign bit of label, and calls saveUserSettings(null, this).
 */
package app.cloud2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationB extends ContinuationImpl {
    
    public final AccountRepository owner;

    
    public Object result;

    
    public int label;

    public SuspendContinuationB(AccountRepository pendingRequest, ContinuationImpl continuation) {
        super(continuation);
        this.owner = pendingRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveUserSettings(null, this);
    }
}
