/*
 * Keeps the locals of TrackerRepository.processEvents while it is suspended: a zp.b_2 config,
 * source and target lists, an item list and a count. invokeSuspend saves the delivered result,
 * sets the sign bit of state, and re-enters processEvents with a null first argument.
 */
package app.analytics2;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessEventsContinuation extends ContinuationImpl {
    public TrackerRepository service;
    public zp.b_2 config;
    public ArrayList sources;
    public List targets;
    public List items;
    public int count;
    public Object result;
    public final TrackerRepository owner; public int state;

    public ProcessEventsContinuation(TrackerRepository repository, ContinuationImpl continuation) {
    	super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.processEvents(null, this);
    }
}
