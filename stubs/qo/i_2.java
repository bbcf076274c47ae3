// Compiler-outlined string building helpers of R8-built Kotlin code under a short name: append the
// rest of a StringBuilder chain (w), or append it and end it (l, k).
package qo;

public final class i_2 {
    private i_2() {
    }

    public static String l(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static void w(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /** The outlined tail of Updater.set for the composite key hash: remembers it, then applies it. */
    public static void t(int remembered, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(remembered));
        composer.apply(Integer.valueOf(value), block);
    }

    /** The outlined step of a generated hashCode: adds the float's hash, then multiplies. */
    public static int f(int result, float value, int multiplier) {
        return (result + Float.hashCode(value)) * multiplier;
    }

    /** The outlined end of a generated toString: appends the float and the closing char. */
    public static String k(StringBuilder sb, float value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
