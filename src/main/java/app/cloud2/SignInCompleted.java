package app.cloud2;

/**
 * Navigation event sent once sign-in has finished; the root screen then shows the file manager.
 */
public final class SignInCompleted extends DialogAction {
}
