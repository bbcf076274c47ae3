/*
 * File manager state with no fields; its class alone marks the state.
 */
package app.cloud2;

public final class EmptyState extends FileManagerState {
}
