package app.commandline;

/**
 * The companion object of BlockTool; it holds no members.
 */
public final class BlockToolCompanion {
}
