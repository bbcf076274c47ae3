package app.commandline;

/**
 * The companion object of TextTool; it holds no members.
 */
public final class TextToolCompanion {
}
