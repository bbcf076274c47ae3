/*
 * Holds a lookup table sized to LineStyleMapper.values(2): ordinal 0 maps to 1, ordinal 1 maps to
 * 2, and every other ordinal stays 0.
 */
package app.actions;

import mapping.LineStyleMapper;

public abstract class ConnectorStateOrdinalMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[LineStyleMapper.values(2).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
