/*
 * Builds a switch lookup table indexed by StringFormat ordinal, mapping slot 0 to 1 and slot 1 to
 * 2, with any other slot left at 0. Each write is guarded against NoSuchFieldError.
 */
package app.auth3;

import app.format.StringFormat;

public abstract class EnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StringFormat.values().length];
        try {
            Object companion = StringFormat.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Object companion = StringFormat.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
