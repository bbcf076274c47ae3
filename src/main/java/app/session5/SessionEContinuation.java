/*
 * Resumption state for SessionManager2.runE, holding only L$0 besides result and label. Resuming
 * stores the result, sets label's top bit and calls runE.
 */
package app.session5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionEContinuation extends ContinuationImpl {
   public SessionManager2 L$0;
   public Object result;
   public int label;
   public final SessionManager2 this$0;

   public SessionEContinuation(SessionManager2 manager, ContinuationImpl completion) {
      super(completion);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.runE(this);
   }
}
