package app.cloud2;

/**
 * Dialog action asking the user to turn location on before devices can be scanned.
 */
public final class EmptyStateLocation extends DialogAction {
}
