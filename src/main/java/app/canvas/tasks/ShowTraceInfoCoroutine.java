package app.canvas.tasks;

import app.analytics.ValueFlagEvent;
import app.cad.command.Trace2;

import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The trace visor's avatars tapped for a trace with zero or several authors: the trace goes to the
 * editor on the trace navigation, which shows the trace's contributors list.
 */
public final class ShowTraceInfoCoroutine implements Function2<Object, Object, Object> {
    public final TraceViewModel model;
    public final Trace2 trace;

    public ShowTraceInfoCoroutine(TraceViewModel model, Trace2 trace, Continuation continuation) {
        this.model = model;
        this.trace = trace;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        model.navigationEvent.setValue(new ValueFlagEvent(trace));
        return Unit.INSTANCE;
    }
}
