/*
 * Single shared EraseTool; filterTools appends it to edit lists when addEraseTool is set.
 */
package app.commandline;

public final class EraseTool extends ModeTool {
    public static final EraseTool INSTANCE = new EraseTool();
}
