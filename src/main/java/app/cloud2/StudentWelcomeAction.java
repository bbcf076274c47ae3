package app.cloud2;

/** The file manager shows the student welcome dialog. */
public final class StudentWelcomeAction extends UiAction {
    /** The action carries no state, so this one shared instance serves every post. */
    public static final StudentWelcomeAction instance = new StudentWelcomeAction();
}
