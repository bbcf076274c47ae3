package app.filebrowser;

/**
 * Callback that ignores the number it receives.
 */
public final class NoOpScreenHandler extends qo.l_2 implements po.d_2 {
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
