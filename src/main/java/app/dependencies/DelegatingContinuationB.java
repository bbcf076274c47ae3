package app.dependencies;

/**
 * Same behaviour as DelegatingContinuationA: it stores the result, sets the sign bit of
 * labelState, and re-enters fetchAuthHeader with null and itself.
 */
public final class DelegatingContinuationB extends ho.c_2 {
    public Object resultValue;
    public int   labelState;
    public final DriveAuthProvider owner;

    public DelegatingContinuationB(DriveAuthProvider driveAuthProvider, ho.c_2 continuation) {
        super(continuation);
        owner = driveAuthProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resultValue = result;
        // Flags the call as resumed so the owner's state machine carries on.
        labelState |= Integer.MIN_VALUE;
        return owner.fetchAuthHeader(null, this);
    }
}
