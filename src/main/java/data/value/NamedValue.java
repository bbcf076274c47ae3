/*
 * Pairs a key with a value, which resolveValue unwraps into a plain value.
 */
package data.value;

import data.item.ValueItem;

import java.util.ArrayList;
import java.util.Iterator;

public class NamedValue {
  public final String key;
  public final Object value;

  public NamedValue(String str, Object obj) {
    this.key = str;
    this.value = obj;
  }

  /**
   * An ItemList becomes a new list of its items' value fields, a ValueBox gives its value, and a
   * ValueProvider gives getValue(); anything else, null included, is returned as is. Elements that
   * are not ValueItem throw ClassCastException.
   */
  public final Object resolveValue() {
    Object obj = this.value;
    // an item list resolves to the plain values of its items
    if (obj instanceof ItemList) {
      ItemList itemList = (ItemList) obj;
      ArrayList arrayList = new ArrayList();
      Iterator<ValueItem> it = itemList.items.iterator();
      while (it.hasNext()) {
        arrayList.add(it.next().value);
      }
      obj = arrayList;
    }
    if (obj instanceof ValueBox) {
      return ((ValueBox) obj).value;
    }
    return obj instanceof ValueProvider ? ((ValueProvider) obj).getValue() : obj;
  }

  public NamedValue(String str, Object obj, int i) {
    this.key = str;
    this.value = obj;
  }
}
