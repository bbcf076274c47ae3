package command;

/**
 * Holder for a single short value
 */
public final class ShortValue {
    /**
     * short value
     */
    public short value;
}
