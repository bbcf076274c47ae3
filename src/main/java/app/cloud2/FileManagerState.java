package app.cloud2;

/**
 * Base of the file manager's states; receivers check the concrete type.
 */
public abstract class FileManagerState {
}
