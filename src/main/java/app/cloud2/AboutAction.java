package app.cloud2;

/** The file manager opens the about screen. */
public final class AboutAction extends UiAction {
    /** The action carries no state, so this one shared instance serves every post. */
    public static final AboutAction instance = new AboutAction();
}
