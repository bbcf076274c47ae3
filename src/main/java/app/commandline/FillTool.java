/*
 * Single shared FillTool; its inherited isEnabled returns false.
 */
package app.commandline;

public final class FillTool extends ModeTool {
    public static final FillTool INSTANCE = new FillTool();
}
