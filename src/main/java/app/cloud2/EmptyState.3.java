package app.cloud2;

/**
 * Dialog action that carries no data at all.
 */
public final class EmptyState extends DialogAction {
}
