package app.commandline;

/**
 * The companion object of SelectTool; it holds no members.
 */
public final class SelectToolCompanion {
}
