/*
 * Listener for trace, canvas mode and share permission changes; implementers override only the
 * callbacks they care about.
 */
package app.console;

import app.cad.command.CanvasModeType;
import app.cad.command.SharePermission;
import app.cad.command.Trace2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * All methods have defaults; trace is not passed to Intrinsics.checkNotNullParameter, unlike traceMode and traces.
 */
public interface TraceModeListener {
    default void onActiveTraceChanged(Trace2 trace) {
    }

    default void onTraceModeChanged(CanvasModeType traceMode) {
        Intrinsics.checkNotNullParameter(traceMode, "traceMode");
    }

    default void onTracesUpdated(List traces) {
        Intrinsics.checkNotNullParameter(traces, "traces");
    }

    /**
     * Takes the same CanvasModeType as onTraceModeChanged, but this default does nothing, so a
     * null mode passes silently.
     */
    default void onModeChanged(CanvasModeType mode) {
    }

    default void onPermissionChanged(SharePermission permission) {
    }
}
