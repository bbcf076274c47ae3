/*
 * Value holding a list of items and a current value, with equality and hash over both.
 * withCurrentValue builds a new instance that shares the same items list but has a different
 * current value.
 */
package app.cloud2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SettingValues {
    public final List items;
    public final String currentValue;

    public SettingValues(final List items, final String currentValue) {
        // Only currentValue is null-checked. A null items list is accepted here, but it makes
        // hashCode throw.
        Intrinsics.checkNotNullParameter(currentValue, "currentValue");

        this.items = items;
        this.currentValue = currentValue;
    }

    /**
     * The source instance is left unchanged and its list reference is shared, so later changes to
     * that list show in both.
     */
    public static SettingValues withCurrentValue(final SettingValues values,
                                                 final String currentValue) {
        final List items = values.items;
        // The source is read before this check, so a null source throws NullPointerException
        // before a null currentValue is reported.
        Intrinsics.checkNotNullParameter(currentValue, "currentValue");
        return new SettingValues(items, currentValue);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SettingValues)) {
            return false;
        } else {
            final SettingValues values = (SettingValues)other;
            if (!Intrinsics.areEqual(this.items, values.items)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.currentValue, values.currentValue);
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: an items hash of 10 and a current value hash of 3 give 10 * 31 + 3 = 313.
        return this.items.hashCode() * 31 + this.currentValue.hashCode();
    }

    @Override
    public String toString() {
        return "SettingValues(items=" + this.items + ", currentValue=" + this.currentValue + ')';
    }
}
