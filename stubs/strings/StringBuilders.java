// Compiler-outlined string building helpers (StringBuilder chains of R8-built Kotlin code), on the JDK's StringBuilder.
package strings;

public final class StringBuilders {
    private StringBuilders() {
    }

    /** Logs prefix followed by message as an error on the given logger. */
    public static void logMessage(String prefix, String message, logging.Logger logger) {
        logger.error(prefix + message);
    }

    /** logMessage under the name the data sources call it by. */
    public static void logConcat(String prefix, String message, logging.Logger logger) {
        logMessage(prefix, message, logger);
    }

    /** logMessage under the name the consent service calls it by. */
    public static void log(String prefix, String message, logging.Logger logger) {
        logMessage(prefix, message, logger);
    }

    /** logMessage under the name the consent data source calls it by. */
    public static void logError(String prefix, String message, logging.Logger logger) {
        logMessage(prefix, message, logger);
    }

    private static StringBuilder chain(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** Appends the text parts first and the closing character last. */
    public static String concat(char last, String a, String b) {
        return a + b + last;
    }

    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        return chain(a, b, c, d, e);
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String sb(String a, String b, String c) {
        return a + b + c;
    }

    public static String wrap(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder concatFive(String a, String b, String c, String d, String e) {
        return chain(a, b, c, d, e);
    }

    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        return chain(a, b, c, d, e);
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return chain(a, b, c, d, e);
    }

    public static StringBuilder startConcat(String a, String b, String c, String d, String e) {
        return chain(a, b, c, d, e);
    }

    public static StringBuilder sbFive(String a, String b, String c, String d, String e) {
        return chain(a, b, c, d, e);
    }

    public static StringBuilder newBuilder(String a, String b, String c, String d, String e) {
        return chain(a, b, c, d, e);
    }

    /** Starts with the first label and the value, then the next label: "a" + value + "b". */
    public static StringBuilder h(String label, String nextLabel, long value) {
        StringBuilder sb = new StringBuilder();
        sb.append(label);
        sb.append(value);
        sb.append(nextLabel);
        return sb;
    }

    /** The number goes between the two text parts: prefix, value, suffix. */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatIntStrings(int value, String prefix, String suffix) {
        return concat(value, prefix, suffix);
    }
}
