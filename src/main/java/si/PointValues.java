package si;

import ao.j;

/** The drawing settings' point values. */
public final class PointValues {

    private PointValues() {
    }

    /**
     * A two-dimensional system variable's text, such as a spacing "0.5000,0.5000", as its X and Y
     * parts. A value with no comma has an empty Y part.
     */
    public static j<String, String> split(String value) {
        int comma = value.indexOf(',');
        if (comma < 0) {
            return new j<>(value.trim(), "");
        }
        return new j<>(value.substring(0, comma).trim(), value.substring(comma + 1).trim());
    }
}
