/*
 * Single shared RotateTool plus a companion; isEnabled is overridden to always return true.
 */
package app.commandline;

public final class RotateTool extends ModeTool {
    public static final RotateToolCompanion Companion = new RotateToolCompanion();
    public static final RotateTool INSTANCE = new RotateTool();

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
