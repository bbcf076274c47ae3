package app.drawing;

/**
 * The companion object of EditorState; it holds no members of its own.
 */
public final class InstallListener {
}
