package app.commandline;

/**
 * The companion object of ColorTool; it holds no members.
 */
public final class ColorToolCompanion {
}
