/*
 * Single shared ColorTool; ModeTool.isEnabled returns true for it alone among non-overriding
 * subclasses.
 */
package app.commandline;

public final class ColorTool extends ModeTool {
    public static final ColorToolCompanion Companion = new ColorToolCompanion();
    public static final ColorTool INSTANCE = new ColorTool();
}
