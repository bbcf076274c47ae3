/*
 * Resumption state for SessionManager2.runB. On resume it saves the result, ORs Integer.MIN_VALUE
 * into label and calls runB with itself. L$0 and L$1 are never set here.
 */
package app.session5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.Semaphore;

public final class SessionBContinuation extends ContinuationImpl {
   public SessionManager2 L$0;
   public Semaphore L$1;
   public Object result;
   public int label;
   public final SessionManager2 this$0;

   public SessionBContinuation(SessionManager2 manager, ContinuationImpl completion) {
      super(completion);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.runB(this);
   }
}
