/*
 * Holds the suspended state of BlockInserter.insertBlock. Resuming stores the incoming value,
 * flags the call as a resumption and calls insertBlock again with this object, which carries the
 * label and spilled values.
 */
package app.canvas;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BlockFetchContinuation extends ContinuationImpl {
   public Object spilledValue;
   public Unit spilledUnit;
   public Object result;
   public int label;
   public final BlockInserter owner;

   public BlockFetchContinuation(BlockInserter owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended method.
      this.label |= Integer.MIN_VALUE;
      return this.owner.insertBlock(null, this);
   }
}
