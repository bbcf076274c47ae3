/*
 * Single shared BlockTool plus a companion; isEnabled is overridden to always return true.
 */
package app.commandline;

public final class BlockTool extends ModeTool {
    public static final BlockToolCompanion Companion = new BlockToolCompanion();
    public static final BlockTool INSTANCE = new BlockTool();

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
