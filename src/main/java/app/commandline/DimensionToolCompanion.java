package app.commandline;

/**
 * The companion object of DimensionTool; it holds no members.
 */
public final class DimensionToolCompanion {
}
