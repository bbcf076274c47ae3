package app.cloud.ui;

/**
 * ConnectErrorDialogFragment's companion object; nothing reads members of it.
 */
public final class CommandSession {
}
