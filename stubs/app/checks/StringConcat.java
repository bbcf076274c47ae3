// Outlined helpers of compiled Kotlin (data-class toString/hashCode string building and hash folding, a parameter check).
package app.checks;

public final class StringConcat {
    private StringConcat() {
    }

    /** Compose's Updater.set for the composite key hash: remembers the hash and applies it to the node. */
    public static void updateKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String plus(String first, String second) {
        return first + second;
    }

    public static void appendPair(StringBuilder builder, Object value, String label, Object value2, String label2) {
        builder.append(value);
        builder.append(label);
        builder.append(value2);
        builder.append(label2);
    }

    public static void appendStrings(StringBuilder builder, Object value, String label, Object value2, String label2) {
        appendPair(builder, value, label, value2, label2);
    }

    public static String appendPairAndFinish(StringBuilder builder, Object value, String label, Object value2, String end) {
        appendPair(builder, value, label, value2, end);
        return builder.toString();
    }

    public static String appendAll(StringBuilder builder, Object value, String label, Object value2, String end) {
        return appendPairAndFinish(builder, value, label, value2, end);
    }

    public static String concat(StringBuilder builder, Object value, String label, Object value2, String end) {
        return appendPairAndFinish(builder, value, label, value2, end);
    }

    /** Folds one Boolean field into a running data-class hash: (hash + field's hash) * multiplier. */
    public static int addBooleanHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return addBooleanHash(hash, multiplier, value);
    }

    /** Folds one Float field into a running data-class hash: (hash + field's hash) * multiplier. */
    public static int combineHash(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static void validateScale(int value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Integer.valueOf(value), paramName);
    }
}
