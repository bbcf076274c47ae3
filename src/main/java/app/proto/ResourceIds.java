/*
 * Holds four static arrays of attribute resource IDs, named for toolbar, button, palette and list,
 * filled once when the class loads.
 */
package app.proto;

public abstract class ResourceIds {
    public static final int[] toolbarAttrs;
    public static final int[] buttonAttrs;
    public static final int[] paletteAttrs;
    public static final int[] listAttrs;

    static {
        toolbarAttrs = new int[]{2130968668, 2130969178};
        buttonAttrs = new int[]{2130969123, 2130969300, 2130969631, 2130969731};
        paletteAttrs = new int[]{2130969690, 2130969691, 2130969692, 2130969693};
        listAttrs = new int[]{2130969552};
    }
}
