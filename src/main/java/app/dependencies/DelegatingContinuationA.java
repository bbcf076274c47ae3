/*
 * Continuation for DriveAuthProvider.fetchAuthHeader: when resumed, it stores the result and calls
 * fetchAuthHeader again with itself, so the suspended call goes on from its saved state.
 */
package app.dependencies;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuationA extends ContinuationImpl {
    public Object resultValue;
    public int   labelState;
    public final DriveAuthProvider owner;

    public DelegatingContinuationA(DriveAuthProvider driveAuthProvider, ContinuationImpl continuation) {
        super(continuation);
        owner = driveAuthProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Holds the value this continuation was resumed with; it is kept nowhere else.
        resultValue = result;
        // Flags the call as resumed so the owner's state machine carries on.
        labelState |= Integer.MIN_VALUE;
        return owner.fetchAuthHeader(null, this);
    }
}
