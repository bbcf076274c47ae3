// Short name of kotlin.text.StringsKt (its JVM string members, renamed, some with R8's shuffled
// arguments), handing on to the real class.
package zo;

import kotlin.text.StringsKt;

public final class p_2 {
    private p_2() {
    }

    /** isBlank(receiver) */
    public static boolean c0(CharSequence receiver) {
        return StringsKt.isBlank(receiver);
    }

    /** repeat(receiver, n) */
    public static String e0(int n, CharSequence receiver) {
        return StringsKt.repeat(receiver, n);
    }

    /** replace(receiver, oldValue, newValue) with ignoreCase false. */
    public static String f0(String receiver, String oldValue, String newValue) {
        return StringsKt.replace(receiver, oldValue, newValue, false);
    }
}
