package app.tracking;

/**
 * One property of an analytics event: its name and value.
 */
public final class TrackingProperty {
    public final String name;
    private final Object value;

    public TrackingProperty(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
