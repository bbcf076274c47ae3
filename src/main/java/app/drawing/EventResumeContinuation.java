/*
 * Continuation for MappingCollector.emit: invokeSuspend records the result, sets the sign bit of
 * state as Kotlin's resumption marker and calls emit again with a null value and this object.
 */
package app.drawing;

import app.pricing.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventResumeContinuation extends ContinuationImpl {

   public Object result;
   public int state;
   public final MappingCollector continuation;

   public EventResumeContinuation(MappingCollector collector, Continuation completion) {
      super(completion);
      // The field named continuation holds the collector whose emit is re-entered, not a
      // continuation.
      this.continuation = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.continuation.emit(null, this);
   }
}
