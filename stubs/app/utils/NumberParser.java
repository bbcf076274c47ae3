// Renamed kotlin.text.StringsKt.toDoubleOrNull, handing on to the real one.
package app.utils;

import kotlin.text.StringsKt;

public final class NumberParser {
    private NumberParser() {
    }

    /** The number in text, or null when text is not a number. */
    public static Double parse(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
