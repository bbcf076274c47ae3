package app.plot;

/** Where plotting the drawing to PDF stands: nothing running, running, or ended without a result. */
public enum PlotState {
    PLOT_IDLE,
    PLOT_IN_PROGRESS,
    PLOT_TERMINATED
}
