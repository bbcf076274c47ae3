package app.cloud2;

/**
 * The companion of InfoBarFields; it has no members of its own.
 */
public final class InfoBarFieldsCompanion {
}
