/*
 * Holds the suspension state of the static WebMessageRouter.sendRequest; router, params, key and
 * value carry its locals across a suspension. On resume, invokeSuspend records the result, marks
 * the label, then re-enters sendRequest with this continuation and null for every other argument.
 */
package app.session;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductContinuation extends ContinuationImpl {
    public WebMessageRouter router;
    public HashMap params;
    public String key;
    public String value;
    public Object result;
    public int label;

    public ProductContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return WebMessageRouter.sendRequest(null, null, null, null, null, this);
    }
}
