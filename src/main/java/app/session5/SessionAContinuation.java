/*
 * Resumption state for SessionManager2.runA. invokeSuspend stores the result, sets the sign bit of
 * label and calls runA with this object. L$0, L$1 and L$2 are not assigned in this class.
 */
package app.session5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.Mutex;

public final class SessionAContinuation extends ContinuationImpl {
   public SessionManager2 L$0;
   public Mutex L$1;
   public SessionState L$2;
   public Object result;
   public int label;
   public final SessionManager2 this$0;

   public SessionAContinuation(SessionManager2 manager, ContinuationImpl completion) {
      super(completion);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.runA(this);
   }
}
