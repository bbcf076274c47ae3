/*
 * A coroutine continuation for AccountRepository.storeFile. On resume it records the value in
 * result, sets the sign bit of label, and calls storeFile(null, null, this).
 */
package app.cloud2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationD extends ContinuationImpl {
    
    public final AccountRepository owner;

    
    public Object result;

    
    public int label;

    public SuspendContinuationD(AccountRepository pendingRequest, ContinuationImpl continuation) {
        super(continuation);
        this.owner = pendingRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.storeFile(null, null, this);
    }
}
