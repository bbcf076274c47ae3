/*
 * Single shared ArcTool; its isEnabled, inherited from ModeTool, returns false.
 */
package app.commandline;

public final class ArcTool extends ModeTool {
    public static final ArcTool INSTANCE = new ArcTool();
}
