/*
 * Palette row for one ObjectProperty, named after its displayName, with a flag that says whether
 * the value may be edited; equality, hashing and text all use both fields.
 */
package app.palette;

import app.cad.command.ObjectProperty;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

public final class PropertyValueItem extends PaletteItem {
  public final ObjectProperty property;
  public final boolean allowEditing;

  /**
   * objectProperty must be non-null, since its displayName is read first, and that name must
   * itself be non-null to pass the PaletteItem check.
   */
  public PropertyValueItem(ObjectProperty objectProperty, boolean z) {
    super(objectProperty.displayName);
    this.property = objectProperty;
    this.allowEditing = z;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PropertyValueItem)) {
      return false;
    }
    PropertyValueItem propertyValueItem = (PropertyValueItem) obj;
    return Intrinsics.areEqual(this.property, propertyValueItem.property) && this.allowEditing == propertyValueItem.allowEditing;
  }

  /**
   * The hash is the property's hash times 31, plus 1 when editing is allowed: a property hashing
   * to 5 gives 156 when editable and 155 when not.
   */
  @Override
  public int hashCode() {
    int iHashCode = this.property.hashCode() * 31;
    boolean z = this.allowEditing;
    int i = z ? 1 : 0;
    if (i != 0) {
      i = 1;
    }
    return iHashCode + i;
  }

  @Override
  public String toString() {
    return StringUtils.appendClosing(new StringBuilder("PropertyValueItem(property=").append(this.property).append(", allowEditing="), this.allowEditing, ')');
  }
}
