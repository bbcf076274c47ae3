/*
 * Single shared DimensionTool plus a companion; isEnabled is overridden to always return true.
 */
package app.commandline;

public final class DimensionTool extends ModeTool {
    public static final DimensionToolCompanion Companion = new DimensionToolCompanion();
    public static final DimensionTool INSTANCE = new DimensionTool();

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
