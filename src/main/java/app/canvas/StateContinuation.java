/*
 * Saves the suspended state of AttachImageViewModel.attachImage; invokeSuspend records the resumed
 * value and re-enters attachImage with this continuation.
 */
package app.canvas;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    /**
     * Like second, third, flag and ref, this field is never assigned in this class.
     */
    public Object first;
    public boolean flag;
    public Object result;
    public app.checks.w_2 ref;
    public Object second;
    public int stateBits;
    public final AttachImageViewModel outer;
    public Object third;

    public StateContinuation(AttachImageViewModel attachImageViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.outer = attachImageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the resumed call so the suspend function continues from its saved state
        this.stateBits |= Integer.MIN_VALUE;
        // null and false take the place of the first two arguments; the only state passed back is
        // this continuation.
        return outer.attachImage(null, false, this);
    }
}
