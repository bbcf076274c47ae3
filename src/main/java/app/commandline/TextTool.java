/*
 * Single shared TextTool plus a companion; isEnabled always returns true.
 */
package app.commandline;

public final class TextTool extends ModeTool {
    public static final TextToolCompanion Companion = new TextToolCompanion();
    public static final TextTool INSTANCE = new TextTool();

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
