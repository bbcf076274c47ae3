// Short name of kotlin.text.StringsKt (renamed members, some with R8's shuffled or folded
// arguments), handing on to the real class.
package zo;

import java.util.List;

import kotlin.text.StringsKt;

public final class h_2 {
    private h_2() {
    }

    /** contains(receiver, other, ignoreCase) */
    public static boolean i0(CharSequence receiver, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(receiver, other, ignoreCase);
    }

    /** indexOf$default: the mask's defaults equal the values the callers pass. */
    public static int s0(CharSequence receiver, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(receiver, string, startIndex, ignoreCase);
    }

    /** lastIndexOf$default with startIndex and ignoreCase left at their defaults. */
    public static int v0(int mask, CharSequence receiver, String string) {
        return StringsKt.lastIndexOf(receiver, string, StringsKt.getLastIndex(receiver), false);
    }

    /** padStart(receiver, length, '0') */
    public static String y0(int length, String receiver) {
        return StringsKt.padStart(receiver, length, '0');
    }

    /** removePrefix(receiver, prefix) */
    public static String B0(String receiver, CharSequence prefix) {
        return StringsKt.removePrefix(receiver, prefix);
    }

    /** split(receiver, delimiters) with ignoreCase false and no limit. */
    public static List<String> D0(CharSequence receiver, String[] delimiters) {
        return StringsKt.split(receiver, delimiters, false, 0);
    }

    /** substringAfterLast(receiver, delimiter, missingDelimiterValue) */
    public static String I0(char delimiter, String receiver, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(receiver, delimiter, missingDelimiterValue);
    }

    /** substringAfterLast(receiver, delimiter) */
    public static String J0(String receiver, String delimiter) {
        return StringsKt.substringAfterLast(receiver, delimiter, receiver);
    }

    /** substringBeforeLast(receiver, delimiter, missingDelimiterValue) */
    public static String L0(char delimiter, String receiver, String missingDelimiterValue) {
        return StringsKt.substringBeforeLast(receiver, delimiter, missingDelimiterValue);
    }

    /** substringBeforeLast(receiver, delimiter, missingDelimiterValue) */
    public static String M0(String receiver, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringBeforeLast(receiver, delimiter, missingDelimiterValue);
    }

    /** trim(receiver) */
    public static CharSequence O0(CharSequence receiver) {
        return StringsKt.trim(receiver);
    }
}
