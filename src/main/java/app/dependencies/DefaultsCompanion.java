package app.dependencies;

/**
 * The companion object of Defaults; it holds no state of its own.
 */
public final class DefaultsCompanion {
}
