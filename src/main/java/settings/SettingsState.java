package settings;

import kotlin.jvm.functions.Function1;

/**
 * The state of a toggle setting row: whether it is on, and the function told the new value when
 * the row is toggled.
 */
public final class SettingsState {
    public final boolean enabled;
    public final Function1 onToggle;

    public SettingsState(boolean enabled, Function1 onToggle) {
        this.enabled = enabled;
        this.onToggle = onToggle;
    }
}
