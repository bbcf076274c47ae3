package app.canvas.tasks;

import app.analytics.ValueFlagEvent;
import app.cad.command.Trace2;
import app.cad.command.TraceAuthor;
import app.cloud2.ViewConfig;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The trace visor's "who changed it" message for a trace with zero or several authors: the author
 * the trace names as its last modifier (modifiedBy) is looked up among the trace's authors, and the
 * message is the one the visor shows for a single author. With no such author, or no modified
 * date, no message is shown.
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
        List authors = (List) model.getActiveTraceAuthors().getValue();
        Date modified = trace.getModifiedDate();
        if (authors == null || modified == null) {
            return Unit.INSTANCE;
        }
        for (Object item : authors) {
            TraceAuthor author = (TraceAuthor) item;
            if (author.authorId.equals(trace.modifiedBy)) {
                // The same text as the single-author case: "time date" first, the full name second.
                String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(modified);
                String day = DateFormat.getDateInstance(DateFormat.SHORT).format(modified);
                String authorName = author.firstName + " " + author.lastName;
                model.messageEvent.j(new ValueFlagEvent(new ViewConfig(R.string.trace_visor_indicator, bo.n_2.l0(new String[]{time + " " + day, authorName}), null, null, 28)));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
