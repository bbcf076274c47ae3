package app.analytics;

/**
 * The companion object of DialogClickListener; it holds no state of its own.
 */
public final class DialogClickListenerCompanion {
}
