/*
 * Lookup table from XrefType ordinal to switch case number: HOST maps to 1 and every other type
 * stays 0.
 */
package app.xrefs;

import app.cad.command.XrefType;

public abstract class XrefTypeSwitchMap {
    public static final int[] $SwitchMap$app$cad$command$XrefType;

    static {
        int[] iArr = new int[XrefType.values().length];
        // If HOST is absent at runtime, the error is swallowed and every entry stays 0.
        try {
            iArr[XrefType.HOST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$cad$command$XrefType = iArr;
    }
}
