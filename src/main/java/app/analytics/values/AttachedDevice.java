package app.analytics.values;

import data.value.ValueProvider;

/**
 * An input device attached to the phone or tablet, sent as "Attached Devices".
 */
public enum AttachedDevice implements ValueProvider {
    KEYBOARD("Keyboard");

    public final String displayName;

    AttachedDevice(String displayName) {
        this.displayName = displayName;
    }

    public final String getDisplayName() {
        return displayName;
    }

    @Override
    public final String getValue() {
        return displayName;
    }
}
