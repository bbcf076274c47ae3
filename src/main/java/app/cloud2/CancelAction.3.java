package app.cloud2;

public final class CancelAction extends ControlAction {
    /**
     * One shared instance, set once in the static initializer.
     */
    public static final CancelAction INSTANCE;

    static {
        INSTANCE = new CancelAction();
    }
}
