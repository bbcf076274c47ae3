// Stand-in for a string-concatenation helper outlined by the Kotlin compiler: the three parts in order.
package text;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
