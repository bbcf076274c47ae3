package app.consent2;

import ho.c_2;

public final class CopyContinuation extends c_2 {
    public Object result;
    public final UserConsentRepository repository;
    public int label;
    public UserConsentRepository owner;

    public CopyContinuation(UserConsentRepository receiver, c_2 continuation) {
        super(continuation);
        this.repository = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks a resumption, so getUserPreference continues from this frame's
        // saved state.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getUserPreference(this);
    }
}
