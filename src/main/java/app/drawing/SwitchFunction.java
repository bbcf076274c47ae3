/*
 * Packs several single-argument functions into one Lambda class whose invoke picks its behaviour
 * by kind. Kinds 0 and 1 unbox an int and return ao.a0_2.a, kinds 2 to 5 return the inverse of an
 * EditorState's loading flag, and any other kind, such as the 6 set by the DrawingViewModel
 * constructor, shortens a comma-separated string.
 */
package app.drawing;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Shared single-argument function whose behaviour is selected by {@link #kind}.
 */
public final class SwitchFunction extends Lambda implements Function1 {
    public static final SwitchFunction noOp = new SwitchFunction(1, 0);
    public static final SwitchFunction noOpIndexed = new SwitchFunction(1, 1);
    public static final SwitchFunction negateFlagA = new SwitchFunction(1, 2);
    public static final SwitchFunction negateFlagB = new SwitchFunction(1, 3);
    public static final SwitchFunction negateFlagC = new SwitchFunction(1, 4);
    public static final SwitchFunction negateFlagD = new SwitchFunction(1, 5);
    /**
     * Set once in the constructor and only read inside invoke.
     */
    public final int kind;

    public SwitchFunction(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Number) obj).intValue();
                return ao.a0_2.a;
            case 1:
                ((Number) obj).intValue();
                return ao.a0_2.a;
            case 2:
                return !((EditorState) obj).loading;
            case 3:
                return !((EditorState) obj).loading;
            case 4:
                return !((EditorState) obj).loading;
            case 5:
                return !((EditorState) obj).loading;
            default:
                String str = (String) obj;
                Intrinsics.checkNotNull(str);
                // Keeps only the first two comma-separated entries
                List strSplit = StringsKt.split(str, new String[]{","}, false, 0);
                return strSplit.size() > 1
                        ? StringsKt.trim((String) strSplit.get(0)).toString() + ", "
                        + StringsKt.trim((String) strSplit.get(1)).toString() : null;
        }
    }

    public SwitchFunction(DrawingViewModel drawingViewModel) {
        super(1);
        // Kind 6 has no case of its own and so reaches the string-shortening default branch.
        this.kind = 6;
    }
}
