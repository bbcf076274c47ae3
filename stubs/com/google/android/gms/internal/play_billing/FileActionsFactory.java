// Outlined helpers of compiled Kotlin that the shrinker put in a Play Billing class under this
// name: data-class hashCode folding and toString building.
package com.google.android.gms.internal.play_billing;

public final class FileActionsFactory {
    private FileActionsFactory() {
    }

    /** Folds one String field into a running data-class hash: (hash + field's hash) * multiplier. */
    public static int hashString(int hash, String value, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** Folds one Long field into a running data-class hash: (hash + field's hash) * multiplier. */
    public static int hashLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static void appendBooleans(StringBuilder builder, boolean value, String label, boolean value2, String label2) {
        builder.append(value);
        builder.append(label);
        builder.append(value2);
        builder.append(label2);
    }

    public static String finishBooleanEnd(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
