/*
 * Holds the suspended state of CommandSession.runInitScript: the resume value, the label, the two
 * flags and the pending session lock saved across suspension. Resuming flags the call as a
 * resumption and calls runInitScript again with this object.
 */
package app.canvas;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayerStateContinuation extends ContinuationImpl {
   public Object result;
   public boolean retainFlag;
   public CommandSession pendingLock;
   public int label;
   public final CommandSession owner;
   public boolean forceFlag;

   public LayerStateContinuation(CommandSession owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended method.
      this.label |= Integer.MIN_VALUE;
      return this.owner.runInitScript(false, false, this);
   }
}
