// Compiler-outlined string building helper of R8-built Kotlin code under a short name: appends four
// more parts to a StringBuilder chain.
package app.checks;

public final class i_2 {
    private i_2() {
    }

    public static void w(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
