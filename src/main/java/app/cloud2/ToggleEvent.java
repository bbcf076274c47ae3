package app.cloud2;

/**
 * Asks the editor to go on with a plot request once the drawing needed no save first; enabled is
 * handed on as the plot action's success flag.
 */
public final class ToggleEvent extends UiAction {
    public final boolean enabled;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
