package app.commandline;

/**
 * The companion object of ToolButtonHolder; it holds no members.
 */
public final class ToolButtonHolderCompanion {
}
