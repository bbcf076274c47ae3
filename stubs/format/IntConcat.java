// Stand-in for a string-concatenation helper outlined by the Kotlin compiler: the text followed by the number.
package format;

public final class IntConcat {
    private IntConcat() {
    }

    public static String concat(int value, String text) {
        return text + value;
    }
}
