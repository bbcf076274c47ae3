package app.commandline;

/**
 * Shared instance of the Views palette.
 */
public final class ViewsPalette extends ModeTool {
    public static final ViewsPalette INSTANCE = new ViewsPalette();
}
