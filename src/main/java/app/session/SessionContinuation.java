package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {

    public final WebMessageRouter router;

    /**
     * Keeps a router across a suspension, separate from the receiver passed in.
     */
    public WebMessageRouter savedRouter;
    public Object result;
    public int label;

    public SessionContinuation(WebMessageRouter receiver, Continuation completion) {
        super(completion);
        this.router = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Resumes handleMessage on the original receiver with a null message.
        return this.router.handleMessage(null, this);
    }
}
