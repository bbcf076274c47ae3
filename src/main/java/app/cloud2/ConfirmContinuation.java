package app.cloud2;

import ho.c_2;

/**
 * Only the resumed value and flags are kept, since fetchCountry takes no other arguments.
 */
public final class ConfirmContinuation extends c_2 {
    public Object value;
    public int flags;
    public final AccountRepository service;

    public ConfirmContinuation(AccountRepository accountRepository, c_2 completion) {
        super(completion);
        service = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sign bit marks the call as a resumption rather than a fresh start.
        flags |= 0x80000000;
        return service.fetchCountry(this);
    }
}
