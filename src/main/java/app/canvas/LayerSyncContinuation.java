/*
 * Saves the suspended state of CommandSession.handleCommand and resumes it by storing the result
 * and calling handleCommand again with this continuation.
 */
package app.canvas;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayerSyncContinuation extends ContinuationImpl {
    public CommandSession owner;
    public Object result;
    public int stateBits;
    public final CommandSession outer;

    public LayerSyncContinuation(CommandSession commandSession, ContinuationImpl continuation) {
        super(continuation);
        this.outer = commandSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the resumed call so the suspend function continues from its saved state
        this.stateBits |= Integer.MIN_VALUE;
        // null is passed as the first argument; this class keeps no copy of the original one.
        return outer.handleCommand(null, this);
    }
}
