package adapters;

/**
 * The kind of row a palette item view shows: a title with a value, a title with a menu button,
 * or a title with a toggle. The view picks its binding by ordinal, in this order.
 */
public enum PaletteItemType {
    TEXT,
    MENU_BUTTON,
    TOGGLE
}
