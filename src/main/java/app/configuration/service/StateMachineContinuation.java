package app.configuration.service;

import ho.c_2;

public final class StateMachineContinuation extends c_2 {
    public Object result;
    public int label;
    public final ConfigurationService owner;
    public ConfigurationService stateMachine;

    public StateMachineContinuation(ConfigurationService configurationService, c_2 continuation) {
        super(continuation);
        this.owner = configurationService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed result and sets label's sign bit, then re-enters fetchConfiguration
        // with this same object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchConfiguration(this);
    }
}
