package app.cloud.ui;

/**
 * The type the sources view model's dependency holder (SourcesComponent) is handed out as. No
 * caller reads a member through it, so it declares none.
 */
public interface AttachImageViewModel {
}
