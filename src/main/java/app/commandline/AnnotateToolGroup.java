/*
 * Single shared AnnotateToolGroup, which filterTools maps to CommandLabels.annotateCommands.
 */
package app.commandline;

public final class AnnotateToolGroup extends ToolGroup {
    public static final AnnotateToolGroup INSTANCE = new AnnotateToolGroup();
}
