package app.canvas;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for ViewState.loadSettings. It keeps the resumed result and calls loadSettings
 * again with itself.
 */
public final class SettingsContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final ViewState outer;

    public SettingsContinuation(ViewState viewState, ContinuationImpl continuation) {
        super(continuation);
        this.outer = viewState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the resumed call so the suspend function continues from its saved state
        this.stateBits |= Integer.MIN_VALUE;
        return outer.loadSettings(this);
    }
}
