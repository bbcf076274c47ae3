package app.canvas

/**
 * The drawing engine's performance monitor that the app graph hands to the editor's view model.
 * The editor keeps it for the drawing's lifetime; it calls nothing on it.
 */
class MetricsProvider
