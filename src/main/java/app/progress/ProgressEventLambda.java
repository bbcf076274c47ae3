package app.progress;

import app.cad.canvas.CanvasViewModel;

import com.evrinex.autocad.engine.generated.ProgressBeginEventArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Dispatched to each canvas listener on every progress tick of a running engine task. Kind 2 posts
 * the opening progress as a percentage of the task's estimated tick count (0 when there is no
 * estimate, never above 100).
 */
public final class ProgressEventLambda extends Lambda implements Function1 {
    public final int tick;
    public final ProgressBeginEventArgs event;
    public final int kind;

    public ProgressEventLambda(int tick, ProgressBeginEventArgs event, int kind) {
        super(1);
        this.tick = tick;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasViewModel listener = (CanvasViewModel) obj;
        int estimate = this.event.getMaxTickEstimate();
        int percent = estimate > 0 ? Math.min(100, (int) (this.tick * 100L / estimate)) : 0;
        listener.postOpeningProgress(percent);
        return Unit.INSTANCE;
    }
}
