/*
 * Continuation for LaunchDarklyFlags.identifyFlagsWithRetry: invokeSuspend keeps the resumed value
 * in result, sets the sign bit of label and calls identifyFlagsWithRetry again with itself.
 */
package app.featureflags;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * The LaunchDarklyFlags instance whose method is resumed, fixed at construction.
     */
    public final LaunchDarklyFlags owner;

    public ResultContinuation(LaunchDarklyFlags launchDarklyFlags, ContinuationImpl completion) {
        super(completion);
        this.owner = launchDarklyFlags;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.identifyFlagsWithRetry(this);
    }
}
