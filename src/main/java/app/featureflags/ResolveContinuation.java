/*
 * Continuation for the suspended LaunchDarklyFlags.resetFlags call: invokeSuspend saves the
 * resumed value in result and re-enters resetFlags with itself.
 */
package app.featureflags;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation
extends ContinuationImpl {
    /**
     * Holds the suspension point, and its sign bit is set on each resume by invokeSuspend.
     */
    public int label;
    public LaunchDarklyFlags provider;
    public Object result;
    public final LaunchDarklyFlags owner;

    public ResolveContinuation(LaunchDarklyFlags launchDarklyFlags, ContinuationImpl completion) {
        super(completion);
        this.owner = launchDarklyFlags;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.resetFlags(this);
    }
}
