/*
 * Builds at class load an int table, sized to FileFormat.values(), that maps a format position to
 * a switch case label.
 */
package app.ui3;

import fileformat.FileFormat;

public abstract class DmTypeSwitchMap {
    public static final int[] $SwitchMap$fileformat$FileFormat;

    static {
        int[] iArr = new int[FileFormat.values().length];
        try {
            FileFormat fileFormat = FileFormat.Dwg;
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$fileformat$FileFormat = iArr;
    }
}
