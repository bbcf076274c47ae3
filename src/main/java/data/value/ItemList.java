/*
 * Wraps a list whose elements NamedValue.resolveValue reads as ValueItem.
 */
package data.value;

import java.util.ArrayList;

public final class ItemList {
  public final ArrayList items;

  public ItemList(ArrayList arrayList) {
    this.items = arrayList;
  }
}
