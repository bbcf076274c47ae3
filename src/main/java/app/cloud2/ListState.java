/*
 * DialogAction variant holding a List exactly as given, neither copied nor null-checked.
 */
package app.cloud2;

import java.util.List;

public final class ListState extends DialogAction {
    public final List items;

    public ListState(List list) {
        this.items = list;
    }
}
