package app.cloud2;

/**
 * This class has no fields, so every use can share one instance.
 */
public final class ResetAction extends ControlAction {
    public static final ResetAction INSTANCE = new ResetAction();
}
