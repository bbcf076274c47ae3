/*
 * Palette list entry for an object type, keyed for PaletteItem by its objectTypeFilter and
 * carrying a display name and an editing flag. Equality compares all three fields, and hashCode is
 * built from the same three, so equal items hash alike.
 */
package app.palette;

import strings.StringUtils;

import com.google.android.gms.internal.play_billing.j3_2;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyObjectTypeItem extends PaletteItem {
    public final boolean allowEditing;
    public final String displayName;
    public final String objectTypeFilter;

    public PropertyObjectTypeItem(final String objectTypeFilter, final String displayName, final boolean allowEditing) {
        super(objectTypeFilter);
        this.objectTypeFilter = objectTypeFilter;
        this.displayName = displayName;
        this.allowEditing = allowEditing;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PropertyObjectTypeItem)) {
            return false;
        }
        final PropertyObjectTypeItem propertyObjectTypeItem = (PropertyObjectTypeItem)o;
        return Intrinsics.areEqual((Object)this.objectTypeFilter, (Object)propertyObjectTypeItem.objectTypeFilter) && Intrinsics.areEqual((Object)this.displayName, (Object)propertyObjectTypeItem.displayName) && this.allowEditing == propertyObjectTypeItem.allowEditing;
    }

    public final int hashCode() {
        // The hash of objectTypeFilter times 31 goes to j3_2.j together with displayName and 31.
        // allowEditing then adds 1 when true and 0 when false.
        return j3_2.j(this.objectTypeFilter.hashCode() * 31, this.displayName, 31) + (this.allowEditing ? 1 : 0);
    }

    public final String toString() {
        return StringUtils.appendBooleanAndChar(new StringBuilder("PropertyObjectTypeItem(objectTypeFilter=").append(this.objectTypeFilter).append(", displayName=").append(this.displayName).append(", allowEditing="), this.allowEditing, ')');
    }
}
