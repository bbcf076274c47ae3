package app.cloud2;

/**
 * File manager state with no fields; its class alone marks the state.
 */
public final class IdleState extends FileManagerState {
}
