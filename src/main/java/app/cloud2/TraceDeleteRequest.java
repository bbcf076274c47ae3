package app.cloud2;

import app.cad.command.Trace2;

/**
 * Dialog action asking to confirm deleting one trace: the whole trace when isOwner, else only the
 * user's contribution to it.
 */
public final class TraceDeleteRequest extends DialogAction {

    public final Trace2 trace;
    public final boolean isOwner;

    public TraceDeleteRequest(Trace2 trace, boolean isOwner) {
        this.trace = trace;
        this.isOwner = isOwner;
    }
}
