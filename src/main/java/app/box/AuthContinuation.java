/*
 * Resume frame for BoxAuthenticator.Companion.exchangeToken: it records the resumed value, sets
 * the sign bit of label, and calls exchangeToken again with owner2, a null second argument and
 * itself.
 */
package app.box;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthContinuation extends ContinuationImpl {
    public final BoxAuthenticator owner2;
    public BoxAuthenticator owner;
    public Object result;
    public int label;

    public AuthContinuation(BoxAuthenticator receiver, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BoxAuthenticator.Companion.exchangeToken(this.owner2, null, this);
    }
}
