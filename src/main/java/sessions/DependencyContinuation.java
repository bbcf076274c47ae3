/*
 * Holds the suspended state of ConnectionManager.collectSubscribers between resumptions. The L$
 * fields keep its live locals, including a map iterator and the current SubscriberType. label
 * records the resume point, and result holds the value passed in on resume.
 */
package sessions;

import coroutines.SuspendContinuation;

import java.util.Iterator;
import java.util.Map;

import sync.MutexLock;

public final class DependencyContinuation extends SuspendContinuation {
    public Map L$0;
    public Iterator L$1;
    public SubscriberType L$2;
    public MutexLock L$3;
    public Map L$4;
    public Object L$5;
    public Object result;
    public int label;
    public final ConnectionManager owner;

    public DependencyContinuation(ConnectionManager controllerConnection, SuspendContinuation continuation) {
        super(continuation);
        this.owner = controllerConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters collectSubscribers with this same object so
        // it can pick up the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectSubscribers(this);
    }
}
