package app.commandline;

/**
 * The companion object of ZoomTool; it holds no members.
 */
public final class ZoomToolCompanion {
}
