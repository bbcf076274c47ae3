/*
 * Resumption object for a suspended AccountRepository.cacheProfileImage call. invokeSuspend stores
 * the result in value, sets the flag bit, and calls cacheProfileImage on service again with a null
 * argument and itself.
 */
package app.cloud2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlanContinuation extends ContinuationImpl {
    /**
     * repository, savedArgument and targetRepository are slots for state kept across the
     * suspension.
     */
    public AccountRepository repository;
    public Object savedArgument;
    public AccountRepository targetRepository;
    public Object value;
    public int flags;
    public final AccountRepository service;

    public PlanContinuation(AccountRepository accountRepository, ContinuationImpl completion) {
        super(completion);
        service = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sign bit marks the call as a resumption rather than a fresh start.
        flags |= 0x80000000;
        return service.cacheProfileImage(null, this);
    }
}
