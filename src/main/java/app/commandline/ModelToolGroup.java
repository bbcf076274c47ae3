/*
 * Single shared group that filterTools maps to CommandLabels.historyCommands.
 */
package app.commandline;

public final class ModelToolGroup extends ToolGroup {
    public static final ModelToolGroup INSTANCE = new ModelToolGroup();
}
