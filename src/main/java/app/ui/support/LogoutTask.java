package app.ui.support;

/**
 * The companion object of ContactSupportViewModel; it has no members.
 */
public final class LogoutTask {
}
