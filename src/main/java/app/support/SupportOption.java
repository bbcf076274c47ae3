package app.support;

/**
 * The entries of the support menu.
 */
public enum SupportOption {
    TROUBLESHOOTING,
    HELP,
    FEEDBACK,
    CONTACT_SUPPORT
}
