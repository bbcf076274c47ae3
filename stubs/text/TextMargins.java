// Renamed kotlin.text.StringsKt.trimMargin (the "|" margin form), handing on to the real class.
package text;

import kotlin.text.StringsKt;

public final class TextMargins {
    private TextMargins() {
    }

    public static String trimMargin(String text) {
        return StringsKt.trimMargin(text, "|");
    }
}
