/*
 * Single shared group whose filterTools list is CommandLabels.editCommands, optionally extended
 * with an erase or alternate tool.
 */
package app.commandline;

public final class LayoutToolGroup extends ToolGroup {
    public static final LayoutToolGroup INSTANCE = new LayoutToolGroup();
}
