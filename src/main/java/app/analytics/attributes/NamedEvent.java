package app.analytics.attributes;

import data.value.NamedValue;

/**
 * An event with its name and properties, reported as one unit.
 */
public final class NamedEvent {
    public final Object name;
    public final int flags;
    public final Object properties;

    public NamedEvent(String name, int flags, NamedValue[] properties) {
        this.name = name;
        this.flags = flags;
        this.properties = properties;
    }
}
