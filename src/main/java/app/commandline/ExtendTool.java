/*
 * Single shared ExtendTool; its inherited isEnabled returns false.
 */
package app.commandline;

public final class ExtendTool extends ModeTool {
    public static final ExtendTool INSTANCE = new ExtendTool();
}
