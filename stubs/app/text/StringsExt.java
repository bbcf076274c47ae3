// kotlin.text.StringsKt.isBlank under a given name, handing on to the real function.
package app.text;

import kotlin.text.StringsKt;

public final class StringsExt {
    private StringsExt() {
    }

    /** isBlank: empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
