/*
 * Single shared PanTool; its inherited isEnabled returns false.
 */
package app.commandline;

public final class PanTool extends ModeTool {
    public static final PanTool INSTANCE = new PanTool();
}
