package app.bundle;

/**
 * Checks on enum values carried as int codes: codes start at 1, so 0 stands for a missing
 * (null) value.
 */
public final class BundleBuilder {

    private BundleBuilder() {
    }

    public static void checkValue(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
    }
}
