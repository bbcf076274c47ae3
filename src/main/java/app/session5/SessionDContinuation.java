/*
 * Resumption state for SessionManager2.runD. invokeSuspend keeps the result, sets label's sign bit
 * and calls runD with itself. L$0 and L$1 are not assigned here.
 */
package app.session5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.Mutex;

public final class SessionDContinuation extends ContinuationImpl {
   public Object L$0;
   public Mutex L$1;
   public Object result;
   public int label;
   public final SessionManager2 this$0;

   public SessionDContinuation(SessionManager2 manager, ContinuationImpl completion) {
      super(completion);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.runD(this);
   }
}
