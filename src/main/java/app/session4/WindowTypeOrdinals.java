package app.session4;

import com.evrinex.autocad.engine.generated.WindowType;

/**
 * The switch map the heads-up display's window handler reads: for each engine window type, the case
 * number of the window it shows, 0 for types it does not show. Cases 1 to 3 are the editable
 * fields (the line length and the pointer's X and Y), 4 to 6 the windows that are only read (the
 * angle, the dimension prompt and the pointer prompt).
 */
public final class WindowTypeOrdinals {
    public static final int[] $SwitchMap$com$autodesk$autocad$engine$generated$WindowType;

    static {
        int[] map = new int[WindowType.values().length];
        map[WindowType.LineEditWindow.ordinal()] = 1;
        map[WindowType.PointerInputEditXWindow.ordinal()] = 2;
        map[WindowType.PointerInputEditYWindow.ordinal()] = 3;
        map[WindowType.AngleEditWindow.ordinal()] = 4;
        map[WindowType.DimensionPromptWindow.ordinal()] = 5;
        map[WindowType.PointerInputPromptWindow.ordinal()] = 6;
        $SwitchMap$com$autodesk$autocad$engine$generated$WindowType = map;
    }

    private WindowTypeOrdinals() {
    }
}
