package app.cloud2;

/** The file manager shows the cross-platform welcome dialog. */
public final class CrossPlatformWelcomeAction extends UiAction {
    /** The action carries no state, so this one shared instance serves every post. */
    public static final CrossPlatformWelcomeAction instance = new CrossPlatformWelcomeAction();
}
