package app.cad.command;

/**
 * Switch tables over enums of the properties palette, indexed by ordinal: categoryKind gives 1 for
 * the text category, whose properties apply to multiline text only, and 0 for the others.
 */
public final class EnumSwitchMap {
    public static final int[] categoryKind;

    static {
        int[] map = new int[PropertyCategory.values().length];
        map[PropertyCategory.TEXT.ordinal()] = 1;
        categoryKind = map;
    }

    private EnumSwitchMap() {
    }
}
