/*
 * Single shared SelectTool plus a companion; isEnabled is overridden to always return true.
 */
package app.commandline;

public final class SelectTool extends ModeTool {
    public static final SelectToolCompanion Companion = new SelectToolCompanion();
    public static final SelectTool INSTANCE = new SelectTool();

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
