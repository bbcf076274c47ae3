/*
 * A DialogAction carrying a Trace2, which the constructor requires to be non-null.
 */
package app.cloud2;

import app.cad.command.Trace2;
import kotlin.jvm.internal.Intrinsics;

public final class TraceEvent extends DialogAction {

    public final Trace2 trace;

    public TraceEvent(Trace2 trace) {
        Intrinsics.checkNotNullParameter(trace, "trace");
        this.trace = trace;
    }
}
