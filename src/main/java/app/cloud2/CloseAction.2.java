package app.cloud2;

public final class CloseAction extends DialogAction {
    /**
     * One shared instance, set once in the static initializer.
     */
    public static final CloseAction INSTANCE;

    static {
        INSTANCE = new CloseAction();
    }
}
