/*
 * Coroutine continuation that re-enters AccountRepository.fetchTrialProductId on resumption. It
 * stores the resumed result and the label step counter.
 */
package app.cloud2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutTask extends ContinuationImpl {
    public Object result;
    public final AccountRepository this$0;
    public int label;

    public LogoutTask(AccountRepository accountRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the re-entry as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTrialProductId(this);
    }

}
