// Stand-in (a name TypedHolder's merged cases give): a group and the items sent for it together.
package app.batch;

import java.util.List;

public final class ItemBatch {
    public final ItemGroup group;
    public final List items;

    public ItemBatch(ItemGroup group, List items) {
        this.group = group;
        this.items = items;
    }
}
