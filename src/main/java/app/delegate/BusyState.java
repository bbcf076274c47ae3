package app.delegate;

/**
 * A measurement parcel of a code, a name and a time (safe-parcelled as fields 3, 1 and 2).
 */
public final class BusyState {
    public final int code;
    public final String name;
    public final long timestamp;

    public BusyState(int code, String name, long timestamp) {
        this.code = code;
        this.name = name;
        this.timestamp = timestamp;
    }
}
