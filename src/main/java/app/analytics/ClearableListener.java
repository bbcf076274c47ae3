package app.analytics;

/**
 * Marks a listener that is registered with several sources for its whole life and takes itself
 * off them when it is cleared. It declares no members; the folder screen's view model is the one
 * implementer.
 */
public interface ClearableListener {
}
