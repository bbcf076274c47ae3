/*
 * Keeps the suspended state of ConnectionManager.read (savedValue, store, the resume value and
 * label), and on resume re-enters read with this same object.
 */
package sessions2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReadContinuation extends ContinuationImpl {
    public Object savedValue;
    public lp.a_2 store;
    public Object result;
    public int label;
    public final ConnectionManager owner;

    public ReadContinuation(@NotNull ConnectionManager connectionManager, @Nullable ContinuationImpl continuation) {
        super(continuation);
        this.owner = connectionManager;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(this);
    }
}
