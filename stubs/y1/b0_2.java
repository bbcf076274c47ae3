// Compiler-outlined string building helpers of R8-built Kotlin code under a short name: the same
// helpers as strings.StringBuilders, which they hand on to.
package y1;

import strings.StringBuilders;

public final class b0_2 {
    private b0_2() {
    }

    public static String g(String a, String b, String c) {
        return StringBuilders.concat(a, b, c);
    }

    public static StringBuilder i(String a, String b, String c, String d, String e) {
        return StringBuilders.concat(a, b, c, d, e);
    }

    /**
     * The outlined failure of a type-argument mapping: the next argument is taken and, as it can't be
     * turned into a java.lang.reflect.Type here, a ClassCastException naming it is returned to throw.
     */
    public static ClassCastException d(java.util.Iterator<?> iterator) {
        Object argument = iterator.next();
        return new ClassCastException("Not a type argument: " + argument);
    }
}
