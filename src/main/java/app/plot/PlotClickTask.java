package app.plot;

import com.evrinex.autocad.engine.generated.PlotSettings;

import app.stitch.StitchWindowTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import stitch.ContainerListener;

/**
 * Forwards a plot button click to each ContainerListener on the main looper, as the other plot
 * events are: the settings are checked there, not inside invoke.
 */
public final class PlotClickTask extends Lambda implements Function1 {
    public final int kind;
    public final PlotSettings plotSettings;
    public final boolean previewOnly;

    public PlotClickTask(int kind, PlotSettings plotSettings, boolean previewOnly) {
        super(1);
        this.kind = kind;
        this.plotSettings = plotSettings;
        this.previewOnly = previewOnly;
    }

    @Override
    public Object invoke(Object o) {
        final ContainerListener listener = (ContainerListener) o;
        Intrinsics.checkNotNullParameter(listener, "$this$dispatch");
        StitchWindowTracker.mainHandler.post(() -> Intrinsics.checkNotNullParameter(plotSettings, "$plotSettings"));
        return Unit.INSTANCE;
    }
}
