package app.canvas.tasks;

/**
 * Companion of TraceActionsFragment.
 */
public final class TraceActionsFragmentCompanion {
}
