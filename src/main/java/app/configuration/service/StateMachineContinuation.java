/*
 * Continuation frame for ConfigurationService.fetchConfiguration. It keeps the resumed result and
 * a label, and on resumption it calls fetchConfiguration again with itself.
 */
package app.configuration.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigurationService owner;
    public ConfigurationService stateMachine;

    public StateMachineContinuation(ConfigurationService configurationService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = configurationService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored and the sign bit of label is set before re-entering, so the
        // re-entered call sees both.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchConfiguration(this);
    }
}
