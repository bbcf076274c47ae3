package app.cloud.ui;

/**
 * ConnectProviderErrorDialog's companion object; nothing reads members of it.
 */
public final class ViewModelHandler {
}
