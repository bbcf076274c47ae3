package wrappers;

/**
 * The holder of no value: one shared instance, Holder's default.
 */
public final class NoValue implements Holder {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }

    @Override
    public String toString() {
        return "NoValue";
    }
}
