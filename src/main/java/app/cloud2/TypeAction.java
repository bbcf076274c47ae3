package app.cloud2;

import adapters.ItemType;

/**
 * Dialog action carrying an item type.
 */
public final class TypeAction extends DialogAction {
    public final ItemType type;

    public TypeAction(ItemType itemType) {
        qo.k_2.f(itemType, "type");
        this.type = itemType;
    }
}
