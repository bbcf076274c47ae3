/*
 * Single shared LineTool; its inherited isEnabled returns false.
 */
package app.commandline;

public final class LineTool extends ModeTool {
    public static final LineTool INSTANCE = new LineTool();
}
