package app.console;

import app.cad.command.CanvasModeType;
import app.cad.command.SharePermission;
import app.cad.command.Trace2;

import java.util.List;

import app.checks.k_2;

/**
 * All methods have defaults; trace is not passed to k_2.f, unlike traceMode and traces.
 */
public interface TraceModeListener {
    default void onActiveTraceChanged(Trace2 trace) {
    }

    default void onTraceModeChanged(CanvasModeType traceMode) {
        k_2.f(traceMode, "traceMode");
    }

    default void onTracesUpdated(List traces) {
        k_2.f(traces, "traces");
    }

    default void onModeChanged(CanvasModeType mode) {
    }

    default void onPermissionChanged(SharePermission permission) {
    }
}
