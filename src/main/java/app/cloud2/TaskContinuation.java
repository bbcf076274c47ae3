/*
 * Resume frame for ForgeItemResolver.getItemOrNull: invokeSuspend stores the incoming result and
 * re-enters that method with this object.
 */
package app.cloud2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ForgeItemResolver this$0;

    public TaskContinuation(ForgeItemResolver forgeItemResolver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = forgeItemResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The argument is null on re-entry; the sign bit on label marks the resumption.
        return this.this$0.getItemOrNull(null, this);
    }
}
