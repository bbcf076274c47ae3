package app.cloud2;

/**
 * Base of the file manager's states. They travel on the same streams as the dialog actions
 * (an EmptyState is also sent to the screen router), so it is a DialogAction.
 */
public abstract class FileManagerState extends DialogAction {
}
