package app.commandline;

/**
 * The companion object of RotateTool; it holds no members.
 */
public final class RotateToolCompanion {
}
