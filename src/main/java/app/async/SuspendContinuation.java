/*
 * Holds the suspended state of ConfigRepository.fetchConfig between resumptions: on resume,
 * invokeSuspend stores the delivered value and calls fetchConfig again with this same object.
 */
package app.async;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link ConfigRepository#fetchConfig}.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object pending;
    public long offset;
    public ConfigRepository owner;
    public final ConfigRepository function;

    public SuspendContinuation(ConfigRepository function, ContinuationImpl completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.function.fetchConfig(this);
    }
}
