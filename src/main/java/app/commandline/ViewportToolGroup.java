/*
 * Single shared group that filterTools maps to CommandLabels.plotCommands.
 */
package app.commandline;

public final class ViewportToolGroup extends ToolGroup {
    public static final ViewportToolGroup INSTANCE = new ViewportToolGroup();
}
