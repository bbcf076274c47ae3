package app.cloud2;

/** The file manager opens the support screen. */
public final class SupportAction extends UiAction {
    /** The action carries no state, so this one shared instance serves every post. */
    public static final SupportAction instance = new SupportAction();
}
