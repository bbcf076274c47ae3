/*
 * Coroutine continuation for AccountRepository.exchangeToken. It holds the resumed result and the
 * label step counter.
 */
package app.cloud2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExchangeTokenTask extends ContinuationImpl {
    public Object result;
    public final AccountRepository this$0;
    public int label;

    public ExchangeTokenTask(AccountRepository accountRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this re-entry into exchangeToken as a resumption, so the
        // null argument is not fresh input.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.exchangeToken(null, this);
    }

}
