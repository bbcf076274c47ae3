package app.consent2;

import ho.c_2;

public final class MoveContinuation extends c_2 {
    public Object result;
    public final UserConsentRepository repository;
    public int label;
    public UserConsentRepository owner;

    public MoveContinuation(UserConsentRepository receiver, c_2 continuation) {
        super(continuation);
        this.repository = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit flags a resume, so getPreferencesOrDefault reuses this frame instead of
        // allocating another.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getPreferencesOrDefault(this);
    }
}
