/*
 * Palette list entry for an ObjectCategory, which passes the category's display name to
 * PaletteItem. Equality and hash depend only on the category, so two items with the same category
 * compare equal whatever PaletteItem holds.
 */
package app.palette;

import app.cad.command.ObjectCategory;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyCategoryItem extends PaletteItem {
    public final ObjectCategory category;

    public PropertyCategoryItem(final ObjectCategory category) {
        super(category.displayName);
        this.category = category;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PropertyCategoryItem)) {
            return false;
        }
        final PropertyCategoryItem propertyCategoryItem = (PropertyCategoryItem)o;
        return Intrinsics.areEqual((Object)this.category, (Object)propertyCategoryItem.category);
    }

    public final int hashCode() {
        return this.category.hashCode();
    }

    public final String toString() {
        return "PropertyCategoryItem(category=" + this.category + ")";
    }
}
