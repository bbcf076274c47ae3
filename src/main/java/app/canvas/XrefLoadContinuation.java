/*
 * Holds the suspended state of XrefSync.loadResolved. Resuming stores the incoming value, flags
 * the call as a resumption and calls loadResolved again with this object, which continues from its
 * saved label.
 */
package app.canvas;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class XrefLoadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final XrefSync owner;

   public XrefLoadContinuation(XrefSync owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended method.
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadResolved(this);
   }
}
