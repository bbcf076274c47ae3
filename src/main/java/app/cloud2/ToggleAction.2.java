package app.cloud2;

public final class ToggleAction extends ControlAction {
    /**
     * Carries only the target on or off state.
     */
    public final boolean enabled;

    public ToggleAction(final boolean enabled) {
        this.enabled = enabled;
    }

}
