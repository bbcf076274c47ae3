package app.filebrowser;

import kotlin.jvm.functions.Function1;

/**
 * Callback that ignores the number it receives.
 */
public final class NoOpScreenHandler extends qo.l_2 implements Function1 {
    public static final NoOpScreenHandler INSTANCE = new NoOpScreenHandler(1);

    /**
     * The argument is cast to Number before being dropped, so a non-number throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return ao.a0_2.a;
    }

    public NoOpScreenHandler(int i) {
        super(i);
    }
}
