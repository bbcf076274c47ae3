package app.canvas;

import app.console.ToolStateListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sends flag to a ToolStateListener. kind 0 reports it as the enabled state, and any other kind
 * reports it as the active state.
 */
public final class BooleanDispatchLambda extends Lambda implements Function1 {
    public final int kind;
    public final boolean flag;

    /**
     * flag is fixed at construction, so a queued dispatch reports the value seen then, not the
     * value at delivery.
     */
    public BooleanDispatchLambda(int i, boolean z) {
        super(1);
        this.kind = i;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ToolStateListener toolStateListener = (ToolStateListener) obj;
                Intrinsics.checkNotNullParameter(toolStateListener, "$this$dispatch");
                toolStateListener.onEnabledChanged(flag);
                return Unit.INSTANCE;
            default:
                ToolStateListener toolStateListener2 = (ToolStateListener) obj;
                Intrinsics.checkNotNullParameter(toolStateListener2, "$this$dispatch");
                toolStateListener2.onActiveChanged(flag);
                return Unit.INSTANCE;
        }
    }
}
