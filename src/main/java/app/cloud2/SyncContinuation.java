package app.cloud2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Only the resumed value and flags are kept, since fetchUserSettings takes no other arguments.
 */
public final class SyncContinuation extends ContinuationImpl {
    public Object value;
    public int flags;
    public final AccountRepository service;

    public SyncContinuation(AccountRepository accountRepository, ContinuationImpl completion) {
        super(completion);
        service = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sign bit marks the call as a resumption rather than a fresh start.
        flags |= 0x80000000;
        return service.fetchUserSettings(this);
    }
}
