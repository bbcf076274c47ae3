/*
 * Continuation for QueryCollector.emit: invokeSuspend stores the resumed result, sets the sign bit
 * of state as the resumption marker and calls emit again with a null value and this object.
 */
package app.drawing;

import app.engine.query.QueryCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TraceResumeContinuation extends ContinuationImpl {

   public Object result;
   public int state;
   public final QueryCollector continuation;

   public TraceResumeContinuation(QueryCollector collector, Continuation completion) {
      super(completion);
      // The continuation field holds the collector itself, whose emit is re-entered on resumption.
      this.continuation = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.continuation.emit(null, this);
   }
}
