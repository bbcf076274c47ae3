package app.format;

/** Plain values as analytics properties carry them. */
public final class ValueFormatter {
    private ValueFormatter() {
    }

    /** "Yes" or "No", as the other yes/no properties of the events read. */
    public static String formatBoolean(boolean value) {
        return value ? "Yes" : "No";
    }
}
