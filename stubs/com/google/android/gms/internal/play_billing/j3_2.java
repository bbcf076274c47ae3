// Shared helpers that the shrinker outlined into this short-named class (hash folding, string joining, dp sizes, feature masks), written from their callers.
package com.google.android.gms.internal.play_billing;

import android.content.res.Resources;
import android.util.TypedValue;

import java.util.Map;

import data.value.NamedValue;

public final class j3_2 {
    private j3_2() {
    }

    /** Whether the feature (1-based, as unboxed enum values are) is set in the mask. */
    public static boolean a(int feature, int flags) {
        return (flags & b(feature)) != 0;
    }

    /** The mask bit of a 1-based feature value. */
    public static int b(int feature) {
        return 1 << (feature - 1);
    }

    /** A size in the given TypedValue unit, in pixels of the system display. */
    public static float f(int unit, int value) {
        return TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
    }

    /** A size in the given TypedValue unit, in pixels of the system display. */
    public static float f(int unit, float value) {
        return TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
    }

    /** Puts the named value's resolved value into the map under key; gives the next index. */
    @SuppressWarnings("unchecked")
    public static int l(NamedValue value, Map map, String key, int index, int step) {
        map.put(key, value.resolveValue());
        return index + step;
    }

    public static int j(int hash, String value, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static int k(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    public static int u(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static String m(String first, int a, int b, String second) {
        return first + a + second + b;
    }

    public static String n(String prefix, Object value) {
        return prefix + value;
    }

    public static String o(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder p(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    public static void t(StringBuilder builder, boolean first, String separator, boolean second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }
}
