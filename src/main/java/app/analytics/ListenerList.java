/*
 * A public list of items with forEachItem, which calls the action on each item in insertion order.
 * Adding or removing items during forEachItem makes the ArrayList iterator throw
 * ConcurrentModificationException.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListenerList {
    public final void forEachItem(kotlin.jvm.functions.Function1 action) {
        Iterator iter = this.items.iterator();
        while (iter.hasNext()) {
            Object activeEntry = iter.next();
            action.invoke(activeEntry);
        }
    }
    public final ArrayList items;

    public ListenerList() {
        this.items = new ArrayList();
    }
}
