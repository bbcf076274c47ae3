/*
 * Single shared ZoomTool; filterTools drops it unless allowZoom is set.
 */
package app.commandline;

public final class ZoomTool extends ModeTool {
    public static final ZoomToolCompanion Companion = new ZoomToolCompanion();
    public static final ZoomTool INSTANCE = new ZoomTool();
}
