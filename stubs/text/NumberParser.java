// kotlin.text.StringsKt's number parsing under another class name, handing on to the real one.
package text;

import kotlin.text.StringsKt;

public final class NumberParser {
    private NumberParser() {
    }

    /** The number in text, or null when text is not a Long. */
    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
