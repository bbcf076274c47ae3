package app.canvas.tasks;

import app.console.TraceModeListener;

/**
 * View model that also acts as a {@link TraceModeListener}.
 */
public final class TraceSettingsViewModel extends androidx.lifecycle.i1_2 implements TraceModeListener {
    /**
     * Companion is a single static instance shared by every view model.
     */
    public static final GetChildrenTask Companion= new GetChildrenTask();
}
