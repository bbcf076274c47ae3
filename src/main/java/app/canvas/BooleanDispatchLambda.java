/*
 * Carries one boolean to every UndoRedoListener that an event queue hands it. EngineEventHandler
 * builds a kind 0 instance for redo changes and a kind 1 instance for undo changes.
 */
package app.canvas;

import app.listeners.UndoRedoListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sends flag to an UndoRedoListener. kind 0 reports it as redo's availability, and any other kind
 * as undo's.
 */
public final class BooleanDispatchLambda extends Lambda implements Function1 {
    /**
     * Only 0 is tested, so 1, 2 or any other value all take the undo branch.
     */
    public final int kind;
    public final boolean flag;

    public BooleanDispatchLambda(int i, boolean z) {
        // Arity 1 matches the single listener argument that dispatch supplies.
        super(1);
        this.kind = i;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                UndoRedoListener toolStateListener = (UndoRedoListener) obj;
                // A null listener throws here, before any availability callback runs.
                Intrinsics.checkNotNullParameter(toolStateListener, "$this$dispatch");
                toolStateListener.onRedoAvailabilityChanged(flag);
                return Unit.INSTANCE;
            default:
                UndoRedoListener toolStateListener2 = (UndoRedoListener) obj;
                Intrinsics.checkNotNullParameter(toolStateListener2, "$this$dispatch");
                toolStateListener2.onUndoAvailabilityChanged(flag);
                return Unit.INSTANCE;
        }
    }
}
