// Short name of Guava's CollectPreconditions (checkEntry = checkEntryNotNull, checkNonNegative),
// which the library keeps package-private; the same checks and messages.
package preconditions;

public final class MapChecks {
    private MapChecks() {
    }

    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
