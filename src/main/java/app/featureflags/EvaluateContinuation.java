/*
 * Continuation for the suspended LaunchDarklyFlags.identifyUser call: invokeSuspend stores the
 * resumed value in result and calls identifyUser again with itself, so the call picks up from its
 * saved label.
 */
package app.featureflags;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EvaluateContinuation
extends ContinuationImpl {
    public int label;
    public LaunchDarklyFlags provider;
    public Object result;
    public final LaunchDarklyFlags owner;

    public EvaluateContinuation(LaunchDarklyFlags launchDarklyFlags, ContinuationImpl completion) {
        super(completion);
        this.owner = launchDarklyFlags;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.identifyUser(null, null, false, null, this);
    }
}
