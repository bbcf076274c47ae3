package app.canvas.tasks;

import app.cad.command.Trace2;

/**
 * Entry that carries a single trace.
 */
public final class TraceItemHolder extends TraceListItem {
    /**
     * The one trace this entry carries, fixed at construction.
     */
    public final Trace2 item;
    public TraceItemHolder(Trace2 item) {
        super();
        this.item=item;
    }
}
