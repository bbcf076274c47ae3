package app.cloud2;

/** Connecting the Forge source failed: the file manager shows the connect error dialog. */
public final class ForgeErrorAction extends UiAction {
    /** The action carries no state, so this one shared instance serves every post. */
    public static final ForgeErrorAction instance = new ForgeErrorAction();
}
