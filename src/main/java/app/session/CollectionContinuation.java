/*
 * Holds the state of ExchangeTokenTask.processMessages while it is suspended; the fields carry its
 * locals across suspension points. On resume, invokeSuspend stores the result, flags the label and
 * calls processMessages again with this continuation.
 */
package app.session;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {
    public final ExchangeTokenTask task;
    public ExchangeTokenTask savedTask;
    public assistant.PendingMessage message;
    public WebMessageRouter router;
    public Iterator iterator;
    public Object result;
    /**
     * Records which suspension point to resume at; invokeSuspend sets its sign bit.
     */
    public int label;

    public CollectionContinuation(ExchangeTokenTask task, Continuation completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.task.processMessages(null, this);
    }
}
