package app.cloud2;

/**
 * Carries no data; only its type marks the error state.
 */
public final class ErrorState extends FileManagerState {
}
