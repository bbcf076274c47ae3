// Short name of Kotlin's text conversions (kotlin.text.StringsKt): T is toDoubleOrNull, handing
// on to the real function.
package zo;

import kotlin.text.StringsKt;

public final class n_2 {
    private n_2() {
    }

    public static Double T(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
