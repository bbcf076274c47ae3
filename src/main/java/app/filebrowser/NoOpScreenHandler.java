/*
 * A single shared callback of arity one that casts its argument to Number, reads its int value and
 * discards it. A null argument or one that is not a number throws.
 */
package app.filebrowser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that ignores the number it receives.
 */
public final class NoOpScreenHandler extends Lambda implements Function1 {
    public static final NoOpScreenHandler INSTANCE = new NoOpScreenHandler(1);

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return ao.a0_2.a;
    }

    public NoOpScreenHandler(int i) {
        super(i);
    }
}
